/*
 * Drives Thunder2021 both through Main's round loop and by direct calls. The tests check which
 * planner initialize picks for each pair of our character and opponent AI name, that it attacks an
 * opponent in reach, that it holds a guard while down, and that roundEnd adds to Global's tallies.
 * Global is static and shared across tests, so a later test can find values left behind by an
 * earlier one, and the tally test compares against the values it reads first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AI.GarnetGeneralAI;
import AI.GarnetSpeedAI;
import AI.LudGeneralAI;
import AI.LudSpeedAI;
import AI.ZenGeneral;
import AI.ZenSpeedAI;

import enumerate.Action;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Collections;

import org.junit.Test;

import struct.GameData;

import util.Global;

public class Thunder2021Test {
    /**
     * The round opens with an empty "-" frame and then copies the frame, so out[i] is frame i's
     * line. The regex drops any line that starts with a non-digit, which keeps only the per-frame
     * lines.
     */
    private static String[] play(String character, String frame, int frames) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String round = "-\n" + String.join("\n", Collections.nCopies(frames, frame));
        Main.play("Thunder2021", character, "GARNET", "Other", new BufferedReader(new StringReader(round)),
                new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8").replaceAll("(?m)^\\D.*\\R", "").split("\\R");
    }

    /**
     * Feeds the frame as number 20 through the one-argument getInformation and reads the choice
     * back from Global.lastMyAction.
     */
    private static Action decide(Thunder2021 ai, String frame) {
        ai.getInformation(Main.frame(frame, 20));
        ai.processing();
        return Global.lastMyAction;
    }

    @Test
    public void plannerForEachCharacterAndOpponent() {
        // Each row holds our character, the opponent AI name and the planner class expected; the
        // name alone changes the pick, since GARNET gets GarnetSpeedAI against MctsAi but
        // GarnetGeneralAI against SampleMctsAi.
        Object[][] cases = { { "ZEN", "MctsAi", ZenSpeedAI.class }, { "ZEN", "SampleMctsAi", ZenSpeedAI.class },
                { "ZEN", "Other", ZenGeneral.class }, { "GARNET", "MctsAi", GarnetSpeedAI.class },
                { "GARNET", "SampleMctsAi", GarnetGeneralAI.class }, { "GARNET", "Other", GarnetGeneralAI.class },
                { "LUD", "MctsAi", LudSpeedAI.class }, { "LUD", "Other", LudGeneralAI.class } };
        for (Object[] c : cases) {
            Thunder2021 ai = new Thunder2021();
            ai.initialize(new GameData((String) c[0], "ZEN", "Thunder2021", (String) c[1]), true);
            assertEquals(c[0] + " against " + c[1], c[2], ai.ai.getClass());
        }
    }

    @Test
    public void attacksAnOpponentInReach() throws Exception {
        // The opponent is 80 ahead; out[2] longer than two characters means frame 2 sent keys
        // after its number.
        String[] out = play("ZEN", "400 0 400 400 STAND STAND 0 400 0 480 400 STAND STAND 0", 3);
        assertTrue(Global.gameData.getMotionData(true).get(Global.lastMyAction.ordinal()).getAttackHitDamage() > 0);
        assertTrue(out[2], out[2].length() > 2);
        Thunder2021 zen = new Thunder2021();
        zen.initialize(new GameData("ZEN", "GARNET", "Thunder2021", "MctsAi"), true);
        // Set just before roundEnd, so the next decide starts from this value.
        Global.jumpLastFrame = 3500;
        zen.roundEnd(400, 400, 3600);
        // Next round, ZEN left of the opponent and in reach of its super attack
        assertEquals(Action.STAND_D_DF_FC, decide(zen, "400 200 400 400 STAND STAND 0 400 0 550 400 STAND STAND 0"));
    }

    @Test
    public void holdsTheGuardOfItsCharacterWhileDown() throws Exception {
        // Player 1 is DOWN with 50 frames left, and the opponent at x 480 is in STAND_B with 20
        // frames left.
        String down = "400 0 400 400 DOWN DOWN 50 400 0 480 400 STAND STAND_B 20";
        String[] zen = play("ZEN", down, 20);
        String[] garnet = play("GARNET", down, 66);
        // From frame 2 on, each frame is expected to send D L, down and back, since the opponent
        // is to the right; ZEN stops at frame 20 and GARNET at 66, where the line is the bare
        // number.
        for (int i = 2; i < 66; i++) {
            assertEquals(i + " D L", garnet[i]);
            if (i < 20)
                assertEquals(i + " D L", zen[i]);
        }
        assertEquals("20", zen[20]);
        assertEquals("66", garnet[66]);
        // The guard follows the opponent's own motion table.
        Thunder2021 zenSpeed = new Thunder2021();
        GameData data = new GameData("ZEN", "GARNET", "Thunder2021", "MctsAi");
        // Only this change to the opponent's own table turns the expected guard to STAND_GUARD;
        // MySimulator's guard rule has the stand guard cover types 1 and 2.
        data.getMotionData(false).get(Action.STAND_B.ordinal()).attackType = 2;
        zenSpeed.initialize(data, true);
        assertEquals(Action.STAND_GUARD, decide(zenSpeed, "400 0 400 400 DOWN DOWN 50 400 0 480 400 STAND STAND_B 1"));
    }

    @Test
    public void roundEndTalliesWinsLossesAndWinTime() {
        Thunder2021 ai = new Thunder2021();
        ai.initialize(new GameData("ZEN", "GARNET", "Thunder2021", "Other"), true);
        int wins = Global.p0winCnt, losses = Global.p0loseCnt;
        double time = Global.p0winTime;
        // Across the four rounds, three are expected to count as wins and one as a loss; the two
        // rounds of 1000 frames each add 4200 to the win time, and the other two add their frame
        // counts, 2500 and 1800.
        ai.roundEnd(300, 200, 1000);
        ai.roundEnd(200, 200, 1000);
        ai.roundEnd(300, 0, 2500);
        // Initialising again as the second side, with the AI names swapped, scores the last round
        // from that side.
        ai.initialize(new GameData("ZEN", "GARNET", "Other", "Thunder2021"), false);
        ai.roundEnd(0, 300, 1800);
        assertEquals(wins + 3, Global.p0winCnt);
        assertEquals(losses + 1, Global.p0loseCnt);
        assertEquals(time + 4200 + 4200 + 2500 + 1800, Global.p0winTime, 0);
    }
}
