/*
 * Implements a fighting-game agent that picks one action per decision from fixed action arrays,
 * based on horizontal distance, energy and whether the character is airborne. Each frame,
 * getInformation stores the latest frame and refreshes the command center and own character data.
 * Then processing either keeps feeding keys for a command already in progress or asks DoAction for
 * a new one. DoAction routes to SetAction (attacks) or SetMotion (movement). initialize must run
 * first, because it creates the command center and the random source, and fills the arrays.
 */
import aiinterface.AIInterface;
import aiinterface.CommandCenter;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayList;
import java.util.Random;

import simulator.Simulator;

import struct.CharacterData;
import struct.FrameData;
import struct.GameData;
import struct.Key;
import struct.MotionData;

public class IBM_AI implements AIInterface {
    private Key inputKey;
    private Simulator simulator;
    private CommandCenter commandCenter;
    private FrameData frameData;
    private FrameData simulatorAheadFrameData;
    private GameData gameData;
    private Random rnd;
    private CharacterData myCharacterData;
    /**
     * Passed straight through as the player-side flag to the character, motion-data and
     * command-center lookups.
     */
    private boolean playerNumber;
    private String myCharacter;
    private Action SuperSkill;
    private Action[] myMotionForward;
    private Action[] myMotionProjectileAir;
    private Action[] myMotionProjectileGround;
    private Action[] myMotionBack;
    private Action[] myActionsGround;
    private Action[] myActionsAir;
    /**
     * Read by Action ordinal in SetAction, so its entries must follow the Action enum order.
     */
    private ArrayList<MotionData> myMotion;
    public IBM_AI() {
    }

    @Override
    public void close() {
    }

    @Override
    public void getInformation(FrameData frameData,boolean isControl) {
        this.frameData = frameData;
        // The command center must see the current frame before processing asks it for skill keys
        // or issues a new command.
        commandCenter.setFrameData(this.frameData, playerNumber);
        myCharacterData = frameData.getCharacter(playerNumber);
    }

    @Override
    public Key input() {
        // Returns the same Key object that processing refills or clears.
        return inputKey;
    }

    @Override
    public int initialize(GameData gameData, boolean playerNumber) {
        inputKey = new Key();
        commandCenter = new CommandCenter();
        frameData = new FrameData();
        this.gameData = gameData;
        this.simulator = gameData.getSimulator();

        this.playerNumber = playerNumber;
        this.rnd = new Random();
        myCharacter=gameData.getCharacterName(playerNumber);
        myActionsAir = new Action[] { Action.AIR_GUARD, Action.AIR_A, Action.AIR_B, Action.AIR_DA, Action.AIR_DB,
                Action.AIR_FA, Action.AIR_FB, Action.AIR_UA, Action.AIR_UB, Action.AIR_F_D_DFA, Action.AIR_F_D_DFB,
                Action.AIR_D_DB_BA, Action.AIR_D_DB_BB };
        myActionsGround = new Action[] { Action.STAND_D_DB_BA, Action.STAND_GUARD, Action.CROUCH_GUARD, Action.THROW_A,
                Action.THROW_B, Action.STAND_A, Action.STAND_B, Action.CROUCH_A, Action.CROUCH_B, Action.STAND_FA,
                Action.STAND_FB, Action.CROUCH_FA, Action.CROUCH_FB, Action.STAND_F_D_DFA, Action.STAND_F_D_DFB,
                Action.STAND_D_DB_BB };
        SuperSkill=  Action.STAND_D_DF_FC;
        myMotionForward = new Action[] { Action.FORWARD_WALK, Action.DASH, Action.JUMP, Action.FOR_JUMP };
        myMotionBack = new Action[] { Action.BACK_STEP, Action.DASH, Action.JUMP, Action.BACK_JUMP };
        myMotionProjectileAir = new Action[] { Action.AIR_D_DF_FA, Action.AIR_D_DF_FB };
        myMotionProjectileGround = new Action[] { Action.STAND_D_DF_FA, Action.STAND_D_DF_FB };
        myMotion=gameData.getMotionData(playerNumber);


        return 0;
    }

    @Override
    public void processing() {
        // Empty frames and frames with no time left leave inputKey unchanged.
        if (!frameData.getEmptyFlag() && frameData.getRemainingTimeMilliseconds() > 0) {
            // While a multi-key command is still being entered, the next key of that command is
            // sent instead of choosing a new action.
            if (commandCenter.getSkillFlag()) {
                inputKey = commandCenter.getSkillKey();
            } else {
                // Clearing the key and cancelling any leftover skill before commandCall ensures
                // the new command starts from neutral input.
                inputKey.empty();
                commandCenter.skillCancel();

                commandCenter.commandCall(DoAction().name());
            }

        }

    }

    public Action DoAction() {
        int distance = frameData.getDistanceX();
        // A distance of zero or less goes to SetMotion, which then picks a backward move.
        if (distance <= 100) {
            if (distance > 0)
                return SetAction();
            return SetMotion();
        } else if (distance >= 200) {
            // pick randomly between moving and attacking
            // nextInt(2) yields 0 or 1, so choice < 1 selects SetMotion half the time.
            int choice = rnd.nextInt(2);
            if (choice < 1)
                return SetMotion();
            return SetAction();
        }

        // Covers distances from 101 to 199, for example 150, which always attacks.
        return SetAction();
    }

    public Action SetAction() {
        int energy = myCharacterData.getEnergy();
        int distance=frameData.getDistanceX();
        
        // Whenever the super skill's energy cost is affordable, it overrides every distance rule.
        // The cost's absolute value is compared because the stored value may be negative.
        if(Math.abs(myMotion.get(SuperSkill.ordinal()).getAttackStartAddEnergy())<=energy ){
            return SuperSkill;
        } else if(distance<=100){
            if(myCharacterData.getState() == State.AIR){
                return myActionsAir[rnd.nextInt(myActionsAir.length)];
            }else {
                return myActionsGround[rnd.nextInt(myActionsGround.length)];
            }
            
        }else if(distance>200){
            if (myCharacterData.getState() == State.AIR) {
                // For example, at a distance of 250 with energy 60, an airborne character fires
                // AIR_D_DF_FA or AIR_D_DF_FB, while with energy 50 it picks a random air attack.
                if (energy > 50) {
                    return myMotionProjectileAir[rnd.nextInt(myMotionProjectileAir.length)];
                }else
                return myActionsAir[rnd.nextInt(myActionsAir.length)];
            } else {
                if (energy > 50) {
                    return myMotionProjectileGround[rnd.nextInt(myMotionProjectileGround.length)];
                } else
                return myActionsGround[rnd.nextInt(myActionsGround.length)];
            }
        }else{
            if (myCharacterData.getState() == State.AIR) {
                return myActionsAir[rnd.nextInt(myActionsAir.length)];
            } else 
                return myActionsGround[rnd.nextInt(myActionsGround.length)];
        }       
    }

    public Action SetMotion() {
        int distance = frameData.getDistanceX();
        // Because DoAction only calls this method for distances of zero or less, or of at least
        // 200, the forward list serves far range and the backward list serves the zero-or-negative
        // case.
        if (distance <= 0)
            return myMotionBack[rnd.nextInt(myMotionBack.length)];

        return myMotionForward[rnd.nextInt(myMotionForward.length)];
    }

    @Override
    public void roundEnd(int p1Hp, int p2Hp, int frames) {
        // Cancelling the pending skill and clearing the key keeps a half-entered command from
        // carrying over into the next round.
        commandCenter.skillCancel();
        inputKey.empty();

    }
}
