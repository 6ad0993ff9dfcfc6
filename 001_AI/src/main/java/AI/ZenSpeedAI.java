/*
 * Chooses candidate actions and replaces speedAct with its own attack choice for a BaseAI
 * subclass. setRootActions uses fixed ground or air lists, with no energy fallback, and drops
 * jump-matched commands after a recent jump. speedAct first tries special cases on the ground:
 * STAND_D_DF_FC in a distance band, then STAND_B or CROUCH_FB near a wall. After that it scores
 * myacts through setActionScore and returns the best entry, or NEUTRAL. getDoAction calls speedAct
 * only while myHittingActions is non-empty.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import util.Global;

public class ZenSpeedAI extends BaseAI{

	public ZenSpeedAI() {
		System.err.println("ZenSpeedAI");
		
	}
	
	
	
	
	@Override
	void setRootActions() {
		
		myacts = (my.getState() != State.AIR)?new Action[] {Action.JUMP,Action.FOR_JUMP, Action.STAND_B, Action.CROUCH_FB, Action.STAND_D_DB_BB,
				Action.STAND_D_DF_FC}
		:new Action[] { Action.AIR_A,Action.AIR_B,Action.AIR_DA,Action.AIR_DB,Action.AIR_FA,Action.AIR_FB,Action.AIR_UA,Action.AIR_UB,Action.AIR_D_DF_FA,Action.AIR_D_DF_FB,
				Action.AIR_F_D_DFA,Action.AIR_F_D_DFB,Action.AIR_D_DB_BA,Action.AIR_D_DB_BB,};
		
		// ジャンプ行動の制限
		if(simFrameData.getFramesNumber()-Global.jumpLastFrame < 15) {
			// Within 15 frames after Global.jumpLastFrame, Global.containsCommand matches are removed,
			// possibly leaving myacts empty.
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
	public Action speedAct() {
		Action tac;
		HashMap<Action, Integer> scoreMap = new HashMap<>();
		// This local hides the field.
		int distance = Math.abs(my.getCenterX() - opp.getCenterX()); 
		// ホバ判定
		if(my.getState() != State.AIR) {
			// moveActs holds the affordable actions for NEUTRAL and is passed to getMinHpScore in
			// the wall checks below. STAND_B is only tried when STAND_D_DF_FC cannot be paid for.
			LinkedList<Action> moveActs = calc.getEnoughEnergyActions(false, Action.NEUTRAL);
			tac = Action.STAND_D_DF_FC;
			// The band is 100 inclusive to 230 exclusive. A gap of 150 qualifies, while 99 or 230
			// does not, even if the hit check passes.
			if(calc.canHitFromNow(tac, Global.playerNumber) && 100 <= distance && distance < 230) {
				return tac;
			}
			// 壁に当たりそうな時で圏内の時
			if(!calc.isEnoughEnergy(Action.STAND_D_DF_FC, Global.playerNumber)
					&& calc.canHameWall(Global.playerNumber, 50) && calc.getMinHpScore(tac = Action.STAND_B, moveActs) >0.0) {
					return tac;
			}
			if(calc.canHameWall(Global.playerNumber, 50) && calc.getMinHpScore(tac = Action.CROUCH_FB, moveActs) >0.0) {
				return tac;
			}
		}
		
		// 通常の攻撃行動 
		
		setActionScore(scoreMap, myacts, Action.STAND,2);//牽制
		// Scores come from three calls with weights 2, 1 and 4, each paired with an assumed
		// opponent action: STAND, the result of speedOppAct, and STAND_D_DF_FC. The third call is
		// made only when the opponent's STAND_D_DF_FC moves forward and the opponent can afford
		// it.
		setActionScore(scoreMap, myacts, speedOppAct(),1);//相手防御
		
		if(opp.getState() != State.AIR
				&& Global.gameData.getMotionData(!Global.playerNumber).get(Action.STAND_D_DF_FC.ordinal()).attackSpeedX > 0 // 前進攻撃だったら
				&& calc.isEnoughEnergy(Action.STAND_D_DF_FC, !Global.playerNumber)) {
			setActionScore(scoreMap, myacts, Action.STAND_D_DF_FC,4);//相手近所
		}
		
		int bestHitScore = -100000;
		Action bestAct = null;
		// A strict greater-than keeps the earlier action in myacts on a tie. Any score above
		// -100000 beats the starting value.
		for(Action act : myacts) {
			if(calc.isEnoughEnergy(Action.STAND_D_DF_FC, Global.playerNumber)
					&& act == Action.CROUCH_FB
					&& simFrameData.getCharacter(!Global.playerNumber).getHp() > 100) {
				// STAND_D_DF_FC のエネルギーがあり相手HPが100より多い時は CROUCH_FB を使わない
				continue;
			}
			int hitscore = scoreMap.get(act);
			if( hitscore > bestHitScore) {
				bestHitScore = hitscore;
				bestAct = act;
			}
		}
		// NEUTRAL is returned when no action is kept, for example when myacts is empty or every
		// entry is skipped.
		if(bestAct !=null) return bestAct;
		
		return Action.NEUTRAL;
		
	}
	
	@Override

	public Action getDoAction() {
		
	Action myAct = my.getAction();
	
	if((myAct == Action.DOWN || myAct == Action.RISE || myAct == Action.CHANGE_DOWN)
			&& (opp.getState() != State.AIR)) {
		if(lastOppAttackMotion.attackType == 2) {
			return Action.STAND_GUARD;
		}else
		return Action.CROUCH_GUARD;
	}else if(myHittingActions.size()>0){
		return speedAct();
	}
	
	// Under 300 it jumps forward; at 300 or more it walks forward.
	if(distance < 300) {
		return Action.FOR_JUMP;
	}else {
		return Action.FORWARD_WALK;
	}
	
	}
	
	
	
	
}
