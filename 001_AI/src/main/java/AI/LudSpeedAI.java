/*
 * Chooses candidate actions and the current action for a BaseAI subclass. setRootActions uses four
 * ground or six air attacks, falls back to every action for the state when all of them spend
 * energy, and removes jump-matched commands within 15 frames of the last jump. getDoAction guards
 * while down, attacks through speedAct when myHittingActions has entries, and otherwise advances
 * or jumps by distance.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import struct.MotionData;

import util.Global;

public class LudSpeedAI extends BaseAI {
	
	public LudSpeedAI() {
		System.err.println("LudSpeedAI");
		
	}
	
	
	
	
	@Override
	void setRootActions() {
		// Ground and air lists match LudGeneralAI, so the same energy fallback applies to the same
		// actions.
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
			// Within 15 frames after Global.jumpLastFrame, actions matched by Global.containsCommand
			// are removed; the result can be empty.
			List<Action> tmpActs = new ArrayList<>();
			for(Action act : myacts) {
				if(!Global.containsCommand(act)) {
					tmpActs.add(act);
				}
			}
			myacts = tmpActs.toArray(new Action[tmpActs.size()]);
			tmpActs = null;
		}
		
		oppacts = (opp.getState() != State.AIR)? Global.actionGroundOpp.toArray(new Action[Global.actionGroundOpp.size()])
				: Global.actionAirOpp.toArray(new Action[Global.actionAirOpp.size()]);
		
	}
	
	@Override

	public Action getDoAction() {
		Action myAct = my.getAction();
		
		
		if((myAct == Action.DOWN || myAct == Action.RISE || myAct == Action.CHANGE_DOWN)
				&& (opp.getState() != State.AIR)) {
			// An attackType of 2 on the opponent's last attack gives a standing guard; any other
			// value gives a crouching guard.
			if(lastOppAttackMotion.attackType == 2) {
				return Action.STAND_GUARD;
			}else
				return Action.CROUCH_GUARD;
		}else if(myHittingActions.size()>0) return speedAct();
		
		LinkedList<Action> moveActs;
		
		// The cutoff is 200. Closer than that, FOR_JUMP is offered first; from 200 up,
		// FORWARD_WALK is. Only element 0 is returned.
		if(distance < 200) {
			moveActs = calc.getEnoughEnergyActions(true, Action.FOR_JUMP, Action.FORWARD_WALK,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
		}else {
			moveActs = calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP,Action.JUMP,Action.BACK_JUMP,Action.BACK_STEP);
		}
		
		return moveActs.get(0);

	}
	
}
