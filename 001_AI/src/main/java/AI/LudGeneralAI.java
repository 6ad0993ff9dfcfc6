/*
 * Sets up the candidate actions and chooses each frame's action for an AI built on BaseAI.
 * setRootActions narrows myacts to a few ground or air attacks. It widens them to the full set
 * when every listed attack spends energy, and filters jump-matched commands for 15 frames after
 * Global.jumpLastFrame. getDoAction guards while knocked down, calls speedAct while
 * myHittingActions is non-empty, and otherwise returns a movement chosen partly at random.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import struct.MotionData;

import util.Global;

public class LudGeneralAI extends BaseAI {
	
	public LudGeneralAI() {
		System.err.println("LudGeneralAI");
	}
	
	
	
	
	@Override
	void setRootActions() {
		// The ground list has four attacks and the air list has six. The energy check below scans
		// them in this order and stops at the first one that does not spend energy.
		myacts = (my.getState() != State.AIR)? new Action[] {Action.STAND_A,Action.STAND_B,Action.STAND_D_DB_BB,Action.STAND_D_DF_FC}
				:new Action[] { Action.AIR_A,Action.AIR_DA,Action.AIR_DB,Action.AIR_FA,Action.AIR_FB,Action.AIR_UB};
		
				// speedAI ではエネルギーが足りないときにエネルギー行動を制限
				boolean noEnergy = true;
				for(Action act : myacts) {
					// とりあえず すべてエネルギー使用じゃない行動を探す
					MotionData motion = Global.motion.get(act.ordinal());
					if(motion.getAttackStartAddEnergy() >= 0) {
						noEnergy = false;
						break;
					}
				}
				if(noEnergy) {
					// すべてエネルギー消費の時 すべての行動を取得
					myacts = (my.getState() != State.AIR)? Global.actionGround.toArray(new Action[Global.actionGround.size()])
							: Global.actionAir.toArray(new Action[Global.actionAir.size()]);
				}
				// ジャンプ行動の制限
				if(simFrameData.getFramesNumber()-Global.jumpLastFrame < 15) {
					// Within 15 frames after Global.jumpLastFrame, actions matched by
					// Global.containsCommand are removed, so myacts may end up empty.
					List<Action> tmpActs = new ArrayList<>();
					for(Action act : myacts) {
						if(!Global.containsCommand(act)) {
							tmpActs.add(act);
						}
					}
					// Example: at frame 100 with Global.jumpLastFrame 90, the gap is 10, which is
					// below 15, so the filtered array replaces myacts.
					myacts = tmpActs.toArray(new Action[tmpActs.size()]);
					tmpActs = null;
				}
				
				oppacts = (opp.getState() != State.AIR)? Global.actionGroundOpp.toArray(new Action[Global.actionGroundOpp.size()])
						: Global.actionAirOpp.toArray(new Action[Global.actionAirOpp.size()]);
		
	}
	
	@Override

	public Action getDoAction() {
		Action myAct = my.getAction();
		
		// DOWN, RISE and CHANGE_DOWN all give a crouching guard, but only when the opponent is not
		// in the air. This check comes before the hitting check, so it takes priority over
		// speedAct.
		if((myAct == Action.DOWN || myAct == Action.RISE || myAct == Action.CHANGE_DOWN)
				&& (opp.getState() != State.AIR)) {
			return Action.CROUCH_GUARD;
		}else if(myHittingActions.size()>0) return speedAct();
		
		LinkedList<Action> moveActs;
		// nextInt(10) gives 0 to 9, so only 6 to 9 pass. That makes this branch about 40 percent
		// of calls, and it puts FOR_JUMP first under 300.
		if(rnd.nextInt(10)>5) {
			if(distance < 300) {
				moveActs = calc.getEnoughEnergyActions(true, Action.FOR_JUMP, Action.FORWARD_WALK,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
			}else {
				moveActs = calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
			}
				
			return moveActs.get(0);
		}else {
			if(distance < 300) {
				// In the remaining 60 percent, FORWARD_WALK is passed first at any distance.
				moveActs = calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
			}else {
				moveActs = calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
			}
			
			return moveActs.get(0);
		}
	
		
	}

}
