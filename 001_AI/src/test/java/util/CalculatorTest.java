/*
 * Tests Calculator from a frame at 100, scored for player 1, against the case where both sides do
 * NONACT. Calculator reaches gameData and the simulator through Global, so both are set up again
 * before each test.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enumerate.Action;
import enumerate.State;

import java.util.List;

import mysimulator.MySimulator;

import org.junit.Before;
import org.junit.Test;

import struct.CharacterData;
import struct.FrameData;
import struct.GameData;

public class CalculatorTest {
    @Before
    public void setUp() {
        Global.gameData = new GameData("ZEN", "GARNET", "a", "b");
        Global.simulator = new MySimulator(Global.gameData);
    }

    /** Player 1 at x1 with the energy given, player 2 at x2 with no energy, both standing. */
    private static Calculator calculator(int energy, int x1, int x2) {
        // Facing comes from the positions, and the constructor's action is NONACT, so each score
        // is measured against both sides doing nothing.
        return new Calculator(new FrameData(
                new CharacterData(400, energy, x1, 400, x1 < x2, State.STAND, Action.STAND, 0, 0),
                new CharacterData(400, 0, x2, 400, x2 < x1, State.STAND, Action.STAND, 0, 0), 100, 3500),
                true, Calculator.NONACT);
    }

    @Test
    public void scoresAnAttackInReachAndNoneOutOfReach() {
        Calculator near = calculator(0, 400, 480);
        // Our HP is unchanged and the opponent loses 5, so 0 - (-5) = 5.
        assertEquals(5, near.getHpScore(Action.STAND_A), 0);
        assertTrue(near.canHitFromNow(Action.STAND_A, true));
        // the guard lowers the score; the unaffordable THROW_B counts as doing nothing
        assertEquals(1, near.getMinHpScore(Action.STAND_A, List.of(Action.THROW_B, Action.STAND_GUARD)), 0);
        assertEquals(5, near.getMinHpScore(Action.STAND_A, List.of(Action.THROW_B)), 0);
        Calculator far = calculator(0, 400, 700);
        // At 300 apart nothing lands, so both HP changes are 0.
        assertEquals(0, far.getHpScore(Action.STAND_A), 0);
        assertFalse(far.canHitFromNow(Action.STAND_A, true));
    }

    @Test
    public void energyChecks() {
        // STAND_D_DF_FC costs 150: 150 energy pays for it and 149 does not, while STAND_D_DF_FB
        // still fits within 149.
        assertTrue(calculator(150, 400, 480).isEnoughEnergy(Action.STAND_D_DF_FC, true));
        Calculator calc = calculator(149, 400, 480);
        assertFalse(calc.isEnoughEnergy(Action.STAND_D_DF_FC, true));
        assertEquals(List.of(Action.STAND_D_DF_FB, Action.STAND_A),
                calc.getEnoughEnergyActions(true, Action.STAND_D_DF_FC, Action.STAND_D_DF_FB, Action.STAND_A));
        // Player 2 has no energy, so only the action that costs nothing remains; input order is
        // kept.
        assertEquals(List.of(Action.STAND_A),
                calc.getEnoughEnergyActions(false, Action.STAND_D_DF_FC, Action.STAND_D_DF_FB, Action.STAND_A));
    }

    @Test
    public void wallPinNeedsTheOpponentBetweenUsAndItsWall() {
        // In the first case the opponent is on our right, and the gap to the right wall is within
        // 50. In the second the opponent is on our left at x 40, and 40 is within 50.
        assertTrue(calculator(0, 850, 920).canHameWall(true, 50));
        assertTrue(calculator(0, 100, 40).canHameWall(true, 50));
        // Moving the opponent from 920 to 900 puts the right wall more than 50 away; in the last
        // case the opponent is on our right, so the left wall does not count.
        assertFalse(calculator(0, 850, 900).canHameWall(true, 50));
        assertFalse(calculator(0, 40, 100).canHameWall(true, 50));
    }
}
