/*
 * Picks one fighting-game action per frame for the side in Global.playerNumber by testing
 * candidates on a forward simulator. getInformation must run first on each frame: it predicts the
 * state 14 frames ahead into simFrameData and rebuilds the candidate lists, the energy-filtered
 * lists and the hitting moves from that prediction. getDoAction then reads those fields. It guards
 * while knocked down, scores each hitting move against a few likely opponent actions in 60-frame
 * simulations, or else falls back to a movement action. Global holds the shared game data, motion
 * table, action lists and the frame of the last jump or command.
 */
package AI;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import mysimulator.MySimulator;

import struct.CharacterData;
import struct.FrameData;
import struct.MotionData;

import util.Calculator;
import util.Global;

public class BaseAI {

    /**
     * Predicted state used as the root of every simulation in this class; getInformation replaces
     * it on each frame.
     */
    public FrameData simFrameData;

    MySimulator simulator;
    Calculator calc;
    int distance;
    double bestScore;
    CharacterData my;
    CharacterData opp;
    LinkedList<Action> myActionsEnoughEnergy;
    LinkedList<Action> oppActionsEnoughEnergy;
    /**
     * Root actions whose Calculator HP score is positive; rebuilt by setMyHittingAction on each
     * frame.
     */
    LinkedList<Action> myHittingActions = new LinkedList<>();


    /**
     * The most recent opponent motion seen with positive hit damage. The knocked-down guard choice
     * reads its attack type.
     */
    MotionData lastOppAttackMotion = null;

    Action[] myacts;
    Action[] oppacts;
    Action bestact;

    long budgetTime;
    long start;
    /**
     * Fixed seed 0, so the random fallbacks repeat the same sequence on every run.
     */
    Random rnd = new Random(0);

    /**
     * Sets myacts from Global's ground or air list by our state, and oppacts the same way from the
     * opponent lists by the opponent's state.
     */
    void setRootActions(){

        myacts = my.getState() != State.AIR
                ? Global.actionGround.toArray(new Action[Global.actionGround.size()])
                : Global.actionAir.toArray(new Action[Global.actionAir.size()]);

        // Within 15 frames of Global.jumpLastFrame, actions for which containsCommand is true are
        // dropped. Example: last jump at frame 100 and simulated frame 110 gives 10 < 15, so they
        // are filtered; at frame 115 they are kept.
        if(simFrameData.getFramesNumber() - Global.jumpLastFrame < 15){
            List<Action> tmpActs = new ArrayList<>();
            for(Action act : myacts){
                if(!Global.containsCommand(act))
                    tmpActs.add(act);
            }
            myacts = tmpActs.toArray(new Action[tmpActs.size()]);
            tmpActs = null;
        }



        oppacts = opp.getState() != State.AIR
                ? Global.actionGroundOpp.toArray(new Action[Global.actionGroundOpp.size()])
                : Global.actionAirOpp.toArray(new Action[Global.actionAirOpp.size()]);
    }

    /**
     * Collects every root action with a positive HP score and keeps the best one in bestact and
     * bestScore; both are reset first so nothing carries over from the last frame.
     */
    void setMyHittingAction(){
        bestScore = -9999;
        bestact = null;
        myHittingActions.clear();
        for(Action ac : myacts){
            double hpScore = calc.getHpScore(ac);
            MotionData mo = Global.motion.get(ac.ordinal());
            if(hpScore > 0d) {
                myHittingActions.add(ac);
                // A down-causing move gets +30, and start-up and cancel frames only break near
                // ties. Example: hpScore 20, knocks down, start-up 10, cancelable at 5 gives 20 +
                // 30 - 0.1 - 0.0005 = 49.8995.
                double turnScore = hpScore + (mo.attackDownProp ? 30d: 0d) - (mo.attackStartUp * 0.01) - (mo.cancelAbleFrame * 0.0001);
                if (turnScore > bestScore) {
                    bestScore = turnScore;
                    bestact = ac;
                }
            }
        }
    }

    /**
     * Relies on Global.gameData and Global.playerNumber being set before construction, since it
     * builds the simulator and loads the motion table from them.
     */
    public BaseAI() {
        System.err.println("BaseAI");
        simulator = new MySimulator(Global.gameData);
        // Global.motion is overwritten with our own motion data each time an AI is constructed.
        Global.motion = Global.gameData.getMotionData(Global.playerNumber);
        Global.sortActions();
        myActionsEnoughEnergy = new LinkedList<>();
        oppActionsEnoughEnergy = new LinkedList<>();
        budgetTime = 16500000;


    }

    public void close() {}

    public void getInformation(FrameData frameData) {
        // Frames with a negative number are skipped entirely, leaving the previous frame's fields
        // in place.
        start = System.nanoTime();
        if(frameData.getFramesNumber() >= 0){
            MotionData oppmo = Global.gameData.getMotionData(!Global.playerNumber).get(frameData.getCharacter(!Global.playerNumber).getAction().ordinal());
            if(oppmo.getAttackHitDamage() > 0)
                lastOppAttackMotion = oppmo;
            // The first 14 frames use a plain copy; after that, the state is simulated 14 frames
            // ahead with no queued actions, which compensates for input delay.
            if(frameData.getFramesNumber() < 14){
                simFrameData = new FrameData(frameData);
            }
            else
                simFrameData = simulator.simulate(frameData, Global.playerNumber, null,null, 14);
            distance = simFrameData.getDistanceX();
            my = simFrameData.getCharacter(Global.playerNumber);
            opp = simFrameData.getCharacter(!Global.playerNumber);
            // The order matters: setRootActions needs my, opp and simFrameData; the energy filters
            // need calc and the root arrays; setMyHittingAction needs calc and myacts.
            calc = new Calculator(simFrameData, Global.playerNumber, Calculator.NONACT);

            setRootActions();
            myActionsEnoughEnergy = calc.getEnoughEnergyActions(Global.playerNumber,myacts);
            oppActionsEnoughEnergy = calc.getEnoughEnergyActions(!Global.playerNumber,oppacts);
            setMyHittingAction();
        }
    }

    /**
     * Positive when we have more HP than the opponent.
     */
    public double getHPScore(FrameData argFrame) {
        double my = argFrame.getCharacter(Global.playerNumber).getHp();
        double opp = argFrame.getCharacter(!Global.playerNumber).getHp();
        return my - opp;
    }

    public FrameData advanceOneStep(FrameData argFrame,Deque<Action> myActs, Deque<Action> oppActs ) {
        // Each queued action is given 14 frames, e.g. 2 actions simulate 28 frames.
        int simulate_time = myActs.size() * 14;
        return simulator.simulate(argFrame, Global.playerNumber ,myActs,oppActs, simulate_time);
    }

    /**
     * Runs seq one action at a time from a copy of simFrameData, each for 14 frames, against the
     * opponent's first affordable action. It throws if the opponent has no affordable action,
     * since get(0) on an empty list fails.
     */
    public FrameData advancedFrame(Action[] seq) {
        Deque<Action> myActs = new LinkedList<>();
        Deque<Action> oppActs = new LinkedList<>();
        FrameData tmpFrameData = new FrameData(simFrameData);
        oppActs.add(oppActionsEnoughEnergy.get(0));
        for (int i = 0; i < seq.length; i++) {
            myActs.add(seq[i]);
            tmpFrameData = advanceOneStep(tmpFrameData, myActs, oppActs);
            // Removing the action after each step keeps exactly one of our actions queued per
            // step.
            myActs.pop();
        }
        return tmpFrameData;
    }

    public Action rndAct(){
        // Requires at least one hitting action; nextInt(0) throws on an empty list.
        return myHittingActions.get(rnd.nextInt(myHittingActions.size()));
    }

    /**
     * Records a 60-frame idle baseline of opponent HP minus our HP, then returns the first
     * opponent action that beats that baseline on any frame. Example: baseline 0 at frame 20 and
     * 10 with the action means the action is returned. If none beats it, a random hitting move of
     * ours is returned.
     */
    public Action speedOppAct(){
        HashMap<Integer,Integer> baseMap = new HashMap<>();
        int sim_time = 60;
        LinkedList<Action> myAct = new LinkedList<>();
        LinkedList<Action> oppAct = new LinkedList<>();
        FrameData afterFrame = simFrameData;

        for(int t = 1 ; t <= sim_time ;t++){
            afterFrame = Global.simulator.simulate(afterFrame, Global.playerNumber ,myAct,oppAct, 1);
            int score = afterFrame.getCharacter(!Global.playerNumber).getHp() - afterFrame.getCharacter(Global.playerNumber).getHp();
            baseMap.put(t,score);
        }
        for(Action act : oppacts){
            LinkedList<Action> myAct1 = new LinkedList<>();
            LinkedList<Action> oppAct1 = new LinkedList<>();
            oppAct1.add(act);
            FrameData afterFrame1 = simFrameData;
            for(int t = 1 ; t <= sim_time ;t++){
                afterFrame1 = Global.simulator.simulate(afterFrame1, Global.playerNumber ,myAct1,oppAct1, 1);
                int score = afterFrame1.getCharacter(!Global.playerNumber).getHp() - afterFrame1.getCharacter(Global.playerNumber).getHp();
                if(score > baseMap.get(t))
                    return act;
            }
        }
        return rndAct();
    }
    /**
     * Same test as speedOppAct but collects the matching opponent actions. Each action stops at
     * its first improving frame, and the search ends once more than 3 are found, so at most 4 are
     * returned.
     */
    public LinkedList<Action> speedOppActs(){
        HashMap<Integer,Integer> baseMap = new HashMap<>();
        int sim_time = 60;
        LinkedList<Action> myAct = new LinkedList<>();
        LinkedList<Action> oppAct = new LinkedList<>();
        FrameData afterFrame = simFrameData;

        for(int t = 1 ; t <= sim_time ;t++){
            afterFrame = Global.simulator.simulate(afterFrame, Global.playerNumber ,myAct,oppAct, 1);
            int score = afterFrame.getCharacter(!Global.playerNumber).getHp() - afterFrame.getCharacter(Global.playerNumber).getHp();
            baseMap.put(t,score);
        }
        LinkedList<Action> retActs = new LinkedList<>();

        for(Action act : oppacts){
            LinkedList<Action> myAct1 = new LinkedList<>();
            LinkedList<Action> oppAct1 = new LinkedList<>();
            oppAct1.add(act);
            FrameData afterFrame1 = simFrameData;
            for(int t = 1 ; t <= sim_time ;t++){
                afterFrame1 = Global.simulator.simulate(afterFrame1, Global.playerNumber ,myAct1,oppAct1, 1);
                int score = afterFrame1.getCharacter(!Global.playerNumber).getHp() - afterFrame1.getCharacter(Global.playerNumber).getHp();
                if(score > baseMap.get(t) ) {
                    retActs.add(act);
                    break;
                }
            }
            if(retActs.size() > 3)
                return retActs;
        }
        return retActs;
    }

    int getHitScore(FrameData frameData, int startFrame){
        // One frame past the 60-frame window stands for "no hit since startFrame".
        int inf = 60 + 1;
        // Example: startFrame 100, our last hit at 110 and the opponent's at 120 give
        // (120-100)-(110-100) = 10.
        int myHitFrame = frameData.getCharacter(Global.playerNumber).getLastHitFrame() - startFrame;
        // A hit before startFrame counts as none. Example: we never hit and the opponent hit at
        // +20, giving 20 - 61 = -41.
        if(myHitFrame < 0) myHitFrame = inf;
        int oppHitFrame = frameData.getCharacter(!Global.playerNumber).getLastHitFrame() - startFrame;
        if(oppHitFrame < 0) oppHitFrame = inf;
        return oppHitFrame - myHitFrame;
    }

    /**
     * Adds weight times getHitScore to each action in myacts after a 60-frame simulation against
     * oppNextAct. Scores accumulate across calls, so the map sums all opponent scenarios tried.
     */
    public void setActionScore(HashMap<Action,Integer> scoreMap,Action[] acs,Action oppNextAct,int weight){
        int simTime = 60;
        for(Action act : myacts){
            LinkedList<Action> myAct = new LinkedList<>();
            LinkedList<Action> oppAct = new LinkedList<>();
            oppAct.add(oppNextAct);
            // A guard is queued 15 times so it is held, while other actions are queued once.
            if(act.equals(Action.AIR_GUARD) || act.equals(Action.CROUCH_GUARD) || act.equals(Action.STAND_GUARD)){
                for(int i = 0 ; i < 15 ;i++)
                    myAct.add(act);
            }
            else
                myAct.add(act);
            FrameData afterFrame = Global.simulator.simulate(simFrameData, Global.playerNumber ,myAct,oppAct, simTime);
            int hitscore = getHitScore(afterFrame,simFrameData.getFramesNumber()) * weight;
            if(scoreMap.containsKey(act)){
                int newscore = scoreMap.get(act) + hitscore;
                scoreMap.replace(act,newscore);
            }
            else
                scoreMap.put(act,hitscore);
        }
    }



    /**
     * Sums hit scores over several opponent scenarios and returns the hitting move with the
     * highest total. Only actions from myHittingActions are read, and all of them are in myacts,
     * so every lookup has an entry.
     */
    public Action speedAct(){
        HashMap<Action,Integer> scoreMap = new HashMap<>();
        Action moveAct = null;
        // This local shadows the field distance.
        int distance = Math.abs(my.getCenterX() - opp.getCenterX());
        // The movement action depends on the HP lead and distance. It is scored below as one of
        // the opponent's actions.
        if(my.getHp() - opp.getHp() > 0){
            if(distance < 300)
                moveAct = Action.FOR_JUMP;
            else
                moveAct = Action.FORWARD_WALK;
        }
        else{
            moveAct = Action.BACK_STEP;
        }

        LinkedList<Action> soActs = speedOppActs();
        setActionScore(scoreMap,myacts,Action.STAND,1);
        setActionScore(scoreMap,myacts,moveAct,1);
        for(Action act : soActs) {
            setActionScore(scoreMap, myacts, act,1);
        }

        int bestHitScore = -100000;
        Action bestAct = null;
        for (Action act : myHittingActions) {
            int hitscore = scoreMap.get(act);
            // Strict comparison keeps the earliest hitting move on ties.
            if(hitscore > bestHitScore){
                bestHitScore = hitscore;
                bestAct = act;
            }
        }
        if(bestAct != null)
            return bestAct;
        System.err.println("rndAct");
        return rndAct();
    }


    public Action getDoAction() {
        Action myAct = my.getAction();
        // While we are down or rising against a grounded opponent, we guard. An opponent attack
        // type of 2 gets a standing guard and anything else a crouching guard.
        if((myAct == Action.DOWN || myAct == Action.RISE || myAct == Action.CHANGE_DOWN) && opp.getState() != State.AIR){
            if(lastOppAttackMotion.attackType == 2)
                return Action.STAND_GUARD;
            return Action.CROUCH_GUARD;
        }
        if(myHittingActions.size() > 0){
            return speedAct();
        }
        else{
            // nextInt(10) > 5 holds for 6 to 9, a 4-in-10 chance. That branch puts FOR_JUMP first
            // when closer than 300. The other branch always puts FORWARD_WALK first.
            if(rnd.nextInt(10) > 5){
                LinkedList<Action> moveActs = distance < 300
                        ? calc.getEnoughEnergyActions(true, Action.FOR_JUMP, Action.FORWARD_WALK, Action.JUMP, Action.BACK_JUMP, Action.BACK_STEP)
                        : calc.getEnoughEnergyActions(true, Action.FORWARD_WALK, Action.FOR_JUMP, Action.JUMP, Action.BACK_JUMP, Action.BACK_STEP);
                // The first affordable action in the listed order is returned.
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
