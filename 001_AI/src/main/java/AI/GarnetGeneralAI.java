/*
 * Runs the BaseAI pipeline with a narrower set of root actions for our side. setRootActions is
 * called from BaseAI.getInformation after the 14-frame prediction, so the energy check and the
 * jump filter see the predicted state. getDoAction repeats the base rules: guard while down, score
 * hitting moves when any exist, or else move.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import struct.MotionData;

import util.Global;

/**
 * GARNET variant: a fixed list of candidate moves replaces Global's ground and air lists.
 */
public class GarnetGeneralAI extends BaseAI {

    /**
     * The implicit super() runs first, so the simulator, motion table and action sorting are set
     * up by BaseAI before this prints.
     */
    public GarnetGeneralAI() {
        System.err.println("GarnetGeneralAI");
    }

    /**
     * Fills myacts and oppacts for the current predicted state. It must leave both non-null, since
     * the energy filters and setMyHittingAction iterate them next.
     */
    @Override
    void setRootActions() {
        myacts =  my.getState() != State.AIR
                ?  new Action[]{
                Action.JUMP,
                Action.FOR_JUMP,
                Action.THROW_A,
                Action.THROW_B,
                Action.STAND_A,
                Action.STAND_B,
                Action.CROUCH_B,
                Action.STAND_FB,
                Action.CROUCH_FA,
                Action.STAND_D_DF_FA,
                Action.STAND_D_DF_FB,
                Action.STAND_F_D_DFB,
                Action.STAND_D_DB_BB,
                Action.STAND_D_DF_FC
        } : new Action[]{
                Action.AIR_B,
                Action.AIR_DA,
                Action.AIR_DB,
                Action.AIR_FA,
                Action.AIR_UA,
                Action.AIR_UB,
                Action.AIR_D_DB_BA
        };
        // The fixed list is kept if at least one entry has a non-negative start energy. Only when
        // every entry is negative do the full Global lists come back.
        boolean noEnergy = true;
        for(Action act : myacts) {
            // The motion data is looked up by the action's ordinal in the table loaded for our
            // player.
            MotionData motion = Global.motion.get(act.ordinal());
            if(motion.getAttackStartAddEnergy() >= 0){
                noEnergy = false;
                break;
            }
        }
        if(noEnergy)
            myacts = my.getState() != State.AIR
                    ? Global.actionGround.toArray(new Action[Global.actionGround.size()])
                    : Global.actionAir.toArray(new Action[Global.actionAir.size()]);

        // Applied after any fallback, so the 15-frame filter covers both the fixed and the full
        // lists.
        if(simFrameData.getFramesNumber() - Global.jumpLastFrame < 15){
            List<Action> tmpActs = new ArrayList<>();
            for(Action act : myacts){
                if(!Global.containsCommand(act))
                    tmpActs.add(act);
            }
            myacts = tmpActs.toArray(new Action[tmpActs.size()]);
            tmpActs = null;
        }

        // Opponent candidates are not narrowed here and still come from Global's full lists.
        oppacts = opp.getState() != State.AIR
                ? Global.actionGroundOpp.toArray(new Action[Global.actionGroundOpp.size()])
                : Global.actionAirOpp.toArray(new Action[Global.actionAirOpp.size()]);
    }

    /**
     * Identical in behaviour to BaseAI.getDoAction: guard while knocked down, call speedAct when
     * any hitting move exists, otherwise take the first affordable movement action.
     */
    @Override
    public Action getDoAction() {
        Action myAct = my.getAction();
        // Reads lastOppAttackMotion, which getInformation sets only after it has seen a damaging
        // opponent motion.
        if((myAct == Action.DOWN || myAct == Action.RISE || myAct == Action.CHANGE_DOWN) && opp.getState() != State.AIR){
            if(lastOppAttackMotion.attackType == 2)
                return Action.STAND_GUARD;
            return Action.CROUCH_GUARD;
        }
        if(myHittingActions.size() > 0){
            return speedAct();
        }
        else{
            // The random draw shares BaseAI's seeded generator, so the chance is 4 in 10 and the
            // sequence repeats from run to run.
            if(rnd.nextInt(10) > 5){
                LinkedList<Action> moveActs = distance < 300
                        ? calc.getEnoughEnergyActions(true, Action.FOR_JUMP, Action.FORWARD_WALK, Action.JUMP, Action.BACK_JUMP, Action.BACK_STEP)
                        : calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP, Action.JUMP, Action.BACK_JUMP, Action.BACK_STEP);
                return moveActs.get(0);
            }
            else{
                LinkedList<Action>   moveActs = distance < 300
                        ? calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP, Action.JUMP, Action.BACK_JUMP, Action.BACK_STEP)
                        : calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP, Action.JUMP, Action.BACK_JUMP, Action.BACK_STEP);
                return moveActs.get(0);
            }
        }
    }
}
