/*
 * Picks candidate actions and each frame's action for a BaseAI subclass. myacts starts as every
 * ground or air action for the own state and is then filtered by the opponent's energy and by
 * recent jumps. getDoAction returns a guard, speedAct's choice, or a fixed move.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.List;

import util.Global;

public class ZenGeneral extends BaseAI {
	
	public ZenGeneral() {
		System.err.println("ZenGeneral");
		
	}
	
	
	
	
	
	@Override
	void setRootActions() {
		myacts = (my.getState() != State.AIR)? Global.actionGround.toArray(new Action[Global.actionGround.size()])
				: Global.actionAir.toArray(new Action[Global.actionAir.size()]);
		// 相手がSTAND_D_DB_BBを出せるエネルギーを持つ時はSTAND_D_DF_FA/STAND_D_DF_FBを除外
		if(calc.isEnoughEnergy(Action.STAND_D_DB_BB, !Global.playerNumber)) {
			List<Action> tmpActs = new ArrayList<>();
			for(Action act : myacts) {
				// The break only leaves the switch, so the two STAND_D_DF_F actions are skipped,
				// and every other action is copied in its original order.
				switch(act) {
				case STAND_D_DF_FA:
				case STAND_D_DF_FB:
					break;
				default:
					tmpActs.add(act);
				}
			}
			myacts = tmpActs.toArray(new Action[tmpActs.size()]);
			tmpActs = null;
		}
		
		// ジャンプ行動の制限
		if(simFrameData.getFramesNumber()-Global.jumpLastFrame < 15) {
			// Within 15 frames after Global.jumpLastFrame, Global.containsCommand matches are removed,
			// possibly emptying myacts.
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
		return Action.CROUCH_GUARD;
	}else if(myHittingActions.size()>0) return speedAct();
	// Unlike the speed AIs, the movement here is returned directly with no energy check. FOR_JUMP
	// is used under 300, and FORWARD_WALK at 300 or more.
	if(distance < 300) {
		return Action.FOR_JUMP;
	}else {
		return Action.FORWARD_WALK;
	}
	
	
}

}
