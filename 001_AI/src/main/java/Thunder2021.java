/*
 * Serves as the entry point the game calls each frame. initialize stores the game data and player
 * side in Global, maps the character name, and then chooses a BaseAI subclass from the character
 * and the opponent's AI name. getInformation passes each frame to that AI. processing either
 * forwards keys of a command still running or asks the AI for an action and sends it as a command
 * string. roundEnd adds win, loss and time totals to Global and resets the jump frame.
 */
import AI.BaseAI;
import AI.GarnetGeneralAI;
import AI.GarnetSpeedAI;
import AI.LudGeneralAI;
import AI.LudSpeedAI;
import AI.ZenGeneral;
import AI.ZenSpeedAI;

import aiinterface.AIInterface;
import aiinterface.CommandCenter;

import mysimulator.MySimulator;

public class Thunder2021 implements AIInterface{
    /**
     * Key returned from input(); processing refills or empties it on each frame.
     */
    private struct.Key inputKey;
    private struct.FrameData frameData;
    private CommandCenter cc;
    BaseAI ai;
    /**
     * The speed variants are chosen when the opponent's AI is named "MctsAi", or when we are ZEN
     * and the opponent is "SampleMctsAi". Every other case gets the general variant for our
     * character.
     */
    public void setAIMode(){
        System.out.println("Call First Get Information");

        if(!util.Global.gameData.getAiName(!util.Global.playerNumber).equals("MctsAi") &&
                (util.Global.charName != enumValue.CharName.ZEN || !util.Global.gameData.getAiName(!util.Global.playerNumber).equals("SampleMctsAi"))){
            if(util.Global.charName == enumValue.CharName.ZEN){
                ai = new ZenGeneral();
            }
            else if(util.Global.charName == enumValue.CharName.GARNET){
                ai = new GarnetGeneralAI();
            }
            else{
                ai = new LudGeneralAI();
            }
        }
        else{
            if(util.Global.charName == enumValue.CharName.ZEN){
                ai = new ZenSpeedAI();
            }
            else if(util.Global.charName == enumValue.CharName.GARNET){
                ai = new GarnetSpeedAI();
            }
            else{
                ai = new LudSpeedAI();
            }
        }
    }

    @Override
    public void close() {
        // Requests garbage collection only; no other state is released here.
        System.gc();
    }

    @Override
    public void getInformation(struct.FrameData fd) {
        frameData = fd;
        // Requires initialize to have run first, since ai is created there.
        ai.getInformation(frameData);
    }

    @Override
    public int initialize(struct.GameData gd, boolean player) {
        System.out.println("Initialize! nocommandhill");
        inputKey = new struct.Key();
        util.Global.playerNumber = player;
        frameData = new struct.FrameData();
        cc = new CommandCenter();
        util.Global.gameData = gd;
        // Global.simulator backs the 60-frame scoring runs in BaseAI, separate from each AI's own
        // simulator.
        util.Global.simulator = new MySimulator(util.Global.gameData);
        String s_charName = util.Global.gameData.getCharacterName(util.Global.playerNumber);
        // Any name other than ZEN or GARNET maps to OTHER, which selects the Lud variants.
        if(s_charName.equals("ZEN"))
            util.Global.charName = enumValue.CharName.ZEN;
        else if(s_charName.equals("GARNET"))
            util.Global.charName = enumValue.CharName.GARNET;
        else
            util.Global.charName = enumValue.CharName.OTHER;

        // This must follow the assignments above. BaseAI's constructor reads Global.gameData and
        // Global.playerNumber, and the choice of subclass reads Global.charName.
        setAIMode();

        return 0;
    }
    @Override
    public struct.Key input() {
        return inputKey;
    }

    @Override
    public void processing() {
        // Nothing is sent on an empty frame or when no round time is left.
        if (!frameData.getEmptyFlag() && frameData.getRemainingTimeMilliseconds() > 0) {
            // While a command is in progress, its next key is forwarded and the AI is not asked
            // again.
            if (cc.getSkillFlag()) {
                inputKey = cc.getSkillKey();
            } else {
                inputKey.empty();
                cc.setFrameData(frameData, util.Global.playerNumber);
                cc.skillCancel();
                enumerate.Action act = ai.getDoAction();
                // The sim frame is recorded for jumps and for actions matching containsCommand,
                // which starts the 15-frame filter in setRootActions.
                if(act.equals(enumerate.Action.JUMP) || act.equals(enumerate.Action.BACK_JUMP) || act.equals(enumerate.Action.FOR_JUMP) || util.Global.containsCommand(act))
                    util.Global.jumpLastFrame = ai.simFrameData.getFramesNumber();
                // Most actions are sent by their enum name as the command string.
                String key = act.name();

                // Guards are sent as a run of held direction inputs
                if (util.Global.charName == enumValue.CharName.GARNET) {
                    // GARNET's guard runs are much longer than ZEN's.
                    if (act.equals(enumerate.Action.STAND_GUARD)) {
                        System.err.println("StandGUARD");
                        key = "4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4";
                    } else if (act.equals(enumerate.Action.CROUCH_GUARD)) {
                        System.err.println("CROUCH_GUARD");
                        key = "1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1";
                    }
                } else if (util.Global.charName == enumValue.CharName.ZEN) {
                    if (act.equals(enumerate.Action.STAND_GUARD)) {
                        key = "4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4";
                    } else if (act.equals(enumerate.Action.CROUCH_GUARD)) {
                        key = "1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1";
                    }
                }else {
                    if (act.equals(enumerate.Action.STAND_GUARD)) {
                    } else if (act.equals(enumerate.Action.CROUCH_GUARD)) {
                        System.err.println("CROUCH_GUARD");
                        key = "1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1";
                    }
                }
                // Global.lastMyAction keeps the last action chosen, even when only a guard key run
                // was sent for it.
                util.Global.lastMyAction = act;
                System.err.println("me----\t" + act);
                cc.commandCall(key);
            }
        }
    }

    @Override
    public void roundEnd(int p1Hp, int p2Hp, int frames) {
        double framescore = frames;

        float reward = 0.0f;
        // In Java, > binds tighter than &, so each term is the side flag and the HP comparison. At
        // most one term can be 1, and equal HP counts as a loss.
        reward += (util.Global.playerNumber &  p1Hp > p2Hp) ? 1 : 0;
        reward += ((!util.Global.playerNumber) &  p2Hp > p1Hp) ? 1 : 0;
        if(reward > 0)
            util.Global.p0winCnt += 1;
        else
            util.Global.p0loseCnt += 1;
        // If the opponent still has HP, the round adds a fixed 4200 instead of the frame count.
        // Example: as player 1 with 300 against 100 HP after 3000 frames, the round is a win and
        // adds 4200.
        if(util.Global.playerNumber && p2Hp > 0) framescore = 4200;
        if(!util.Global.playerNumber && p1Hp > 0) framescore = 4200;
        util.Global.p0winTime += framescore;
        // Clearing the jump frame and any running command keeps the next round from inheriting
        // them.
        util.Global.jumpLastFrame = 0;
        cc.skillCancel();
        inputKey.empty();
    }

}
