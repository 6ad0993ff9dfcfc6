/*
 * Tests BaseAI's frame advance and hit scoring on a ZEN-against-GARNET game, with Global set as
 * each test needs it.
 */
package AI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import enumerate.Action;
import enumerate.State;

import mysimulator.MySimulator;

import org.junit.Test;

import struct.CharacterData;
import struct.FrameData;
import struct.GameData;

import util.Global;

public class BaseAITest {
    /**
     * Global's fields are static, so the game data, side and simulator set here stay in place for
     * every later test in the run.
     */
    private static BaseAI baseAI() {
        Global.gameData = new GameData("ZEN", "GARNET", "Thunder2021", "Other");
        Global.playerNumber = true;
        Global.simulator = new MySimulator(Global.gameData);
        return new BaseAI();
    }

    /**
     * Player 1 stands at x 200 and player 2 at x 700, both with 400 HP; frames counts up and
     * remaining is 3600 minus it.
     */
    private static FrameData frame(int frames, int oppLastHitFrame) {
        return new FrameData(new CharacterData(400, 0, 200, 400, true, State.STAND, Action.STAND, 0, 0),
                new CharacterData(400, 0, 700, 400, false, State.STAND, Action.STAND, 0, oppLastHitFrame), frames,
                3600 - frames);
    }

    @Test
    public void advancedFramePlaysTheSequence() {
        BaseAI ai = baseAI();
        ai.getInformation(frame(20, 0));
        FrameData after = ai.advancedFrame(new Action[] { Action.FORWARD_WALK, Action.FORWARD_WALK });
        // The two walks are expected to span 28 frames past simFrameData and to move player 1
        // forward.
        assertEquals(ai.simFrameData.getFramesNumber() + 28, after.getFramesNumber());
        assertTrue(after.getCharacter(true).getCenterX() > ai.simFrameData.getCharacter(true).getCenterX());
    }

    @Test
    public void anEarlyOpponentHitScoresLowerThanALateOne() {
        BaseAI ai = baseAI();
        // At frame 160, a last opponent hit at 101 must score lower than one at 159.
        assertTrue(ai.getHitScore(frame(160, 101), 100) < ai.getHitScore(frame(160, 159), 100));
    }
}
