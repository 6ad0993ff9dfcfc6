/*
 * Holds the static state that Thunder2021 and its planners share: the game data, the simulator,
 * our character, per-round counters, and four candidate action lists, for ground and air, ours and
 * the opponent's. Call sortActions only after gameData, playerNumber and motion are set, because
 * it reads all three. Until it runs, the four lists stay empty. containsCommand decides from the
 * enum name alone.
 */
package util;

import enumValue.CharName;

import enumerate.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import mysimulator.MySimulator;

import struct.GameData;
import struct.MotionData;

/**
 * State shared by Thunder2021 and its planners.
 */
public class Global {
    /**
     * Our side; sortActions reads the opponent's motion table with its negation.
     */
    public static boolean playerNumber;
    public static GameData gameData;
    public static MySimulator simulator;
    public static CharName charName;
    /** Simulated frame of our last jump or command action this round. */
    public static int jumpLastFrame;
    public static Action lastMyAction;
    public static int p0winCnt;
    public static int p0loseCnt;
    public static double p0winTime;

    /** Our motion list, indexed by Action.ordinal(). */
    public static List<MotionData> motion;

    /**
     * These start as empty lists, so a read before sortActions finds no candidates; sortActions
     * replaces them with new lists instead of filling them.
     */
    public static List<Action> actionGround = new ArrayList<>();
    public static List<Action> actionAir = new ArrayList<>();
    public static List<Action> actionGroundOpp = new ArrayList<>();
    public static List<Action> actionAirOpp = new ArrayList<>();

    /**
     * Holds 25 actions here and 15 in AIR; GlobalTest expects the sorted lists to keep exactly
     * these counts.
     */
    private static final Action[] GROUND = { Action.STAND_D_DB_BA, Action.STAND_GUARD, Action.CROUCH_GUARD,
            Action.THROW_A, Action.THROW_B, Action.STAND_A, Action.STAND_B, Action.CROUCH_A, Action.CROUCH_B,
            Action.STAND_FA, Action.STAND_FB, Action.CROUCH_FA, Action.CROUCH_FB, Action.STAND_F_D_DFA,
            Action.STAND_F_D_DFB, Action.STAND_D_DB_BB, Action.FORWARD_WALK, Action.DASH, Action.JUMP,
            Action.FOR_JUMP, Action.BACK_STEP, Action.BACK_JUMP, Action.STAND_D_DF_FA, Action.STAND_D_DF_FB,
            Action.STAND_D_DF_FC };
    private static final Action[] AIR = { Action.AIR_GUARD, Action.AIR_A, Action.AIR_B, Action.AIR_DA,
            Action.AIR_DB, Action.AIR_FA, Action.AIR_FB, Action.AIR_UA, Action.AIR_UB, Action.AIR_F_D_DFA,
            Action.AIR_F_D_DFB, Action.AIR_D_DB_BA, Action.AIR_D_DB_BB, Action.AIR_D_DF_FA, Action.AIR_D_DF_FB };

    /** Fills the four candidate lists, each sorted by attack start-up, quickest first. */
    public static void sortActions() {
        // Our own table comes from the motion field, not from gameData, so motion must already
        // hold our list.
        List<MotionData> oppMotion = gameData.getMotionData(!playerNumber);
        actionGround = sorted(GROUND, motion);
        actionAir = sorted(AIR, motion);
        actionGroundOpp = sorted(GROUND, oppMotion);
        actionAirOpp = sorted(AIR, oppMotion);
    }

    private static List<Action> sorted(Action[] acts, List<MotionData> mo) {
        // Copying matters because a list from Arrays.asList writes through to its array, and
        // sorting it in place would reorder the shared constant.
        List<Action> list = new ArrayList<>(Arrays.asList(acts));
        // List.sort is stable, so actions with equal start-up keep their order from the array.
        list.sort(Comparator.comparingInt(a -> mo.get(a.ordinal()).attackStartUp));
        return list;
    }

    /** True for the special moves entered by a direction sequence. */
    public static boolean containsCommand(Action act) {
        // STAND_F_D_DFB and AIR_D_DB_BB match, while AIR_DA and FOR_JUMP have no "_D_" and do not.
        return act.name().contains("_D_");
    }
}
