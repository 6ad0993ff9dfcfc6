/*
 * Builds the candidate action lists and picks the per-frame action for an AI derived from BaseAI.
 * setRootActions sets myacts from a fixed list that depends on the own state, and sets oppacts
 * from the opponent's state. getDoAction calls speedAct while myHittingActions is non-empty, and
 * otherwise picks a move by distance.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import struct.MotionData;

import util.Global;

public class GarnetSpeedAI extends BaseAI {
	
	public GarnetSpeedAI() {
		System.err.println("GarnetSpeedAI");
		
	}
	
	
	
	@Override
	void setRootActions() {
		
		// On the ground there are twelve fixed candidates, including both jumps; in the air there
		// is only AIR_UB.
		myacts = (my.getState() != State.AIR)? new Action[] {Action.JUMP,Action.FOR_JUMP, Action.STAND_A,Action.STAND_B,Action.CROUCH_B,
				Action.STAND_FB,Action.CROUCH_FA,Action.STAND_D_DF_FA,Action.STAND_D_DF_FB,Action.STAND_F_D_DFB,Action.STAND_D_DB_BB,Action.STAND_D_DF_FC}
		:new Action[] { Action.AIR_UB,};
		// speedAI ではエネルギーが足りないときにエネルギー行動を制限
		boolean noEnergy = true;
		for(Action act : myacts) {
			// とりあえず すべてエネルギー使用じゃない行動を探す
			MotionData motion = Global.motion.get(act.ordinal());
			// A negative start energy marks an action that spends energy, so a single entry at
			// zero or above keeps the fixed list. For example, if AIR_UB, the only air entry, is
			// negative, the whole Global.actionAir set is used instead.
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
			// Within 15 frames after Global.jumpLastFrame, actions matched by Global.containsCommand
			// are dropped, and this can leave myacts empty.
			List<Action> tmpActs = new ArrayList<>();
			for(Action act : myacts) {
				if(!Global.containsCommand(act)) {
					tmpActs.add(act);
				}
			}
			myacts = tmpActs.toArray(new Action[tmpActs.size()]);
			tmpActs = null;
		}
		
		// The opponent gets the full ground or air set for its state, not a fixed list.
		oppacts = (opp.getState() != State.AIR)? Global.actionGroundOpp.toArray(new Action[Global.actionGroundOpp.size()])
				: Global.actionAirOpp.toArray(new Action[Global.actionAirOpp.size()]);
		
	}
	
	@Override

	public Action getDoAction() {
		
		
		 if(myHittingActions.size()>0) return speedAct();
			
		
		LinkedList<Action> moveActs;
		
		if(distance < 400) {
			
			// Only the first entry of the returned list is used: under 400, FOR_JUMP is passed
			// first, and otherwise FORWARD_WALK is.
			moveActs = calc.getEnoughEnergyActions(true, Action.FOR_JUMP, Action.FORWARD_WALK,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
		}else {
			moveActs = calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
		}
		
		return moveActs.get(0);

	
	
}
	
}
