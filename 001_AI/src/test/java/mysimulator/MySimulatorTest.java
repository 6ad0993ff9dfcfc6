/*
 * Checks MySimulator on ZEN-against-GARNET motion data. It covers a single hit in reach and a miss
 * out of reach, and that the caller's frame and queues are left as they were. It also checks guard
 * cover by attack type, with a throw going through, and that energy pays for an action's start and
 * grows on a hit. The expected numbers are the ones this GameData's motion tables yield.
 */
package mysimulator;

import static org.junit.Assert.assertEquals;

import enumerate.Action;
import enumerate.State;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

import struct.CharacterData;
import struct.FrameData;
import struct.GameData;

public class MySimulatorTest {
    private final MySimulator simulator = new MySimulator(new GameData("ZEN", "GARNET", "a", "b"));

    /** Player 1 at x 400 with the energy given, player 2 at x2; both standing, at frame 100. */
    private static FrameData frame(int energy, int x2) {
        // Player 1 faces right at x 400; the simulator sets both facings again after its first
        // frame.
        return new FrameData(new CharacterData(400, energy, 400, 400, true, State.STAND, Action.STAND, 0, 0),
                new CharacterData(400, 0, x2, 400, false, State.STAND, Action.STAND, 0, 0), 100, 3500);
    }

    private static Deque<Action> queue(Action act) {
        return new LinkedList<>(List.of(act));
    }

    @Test
    public void hitInReachMissOutOfReachAndInputsLeftAsTheyWere() {
        // The two sides are 80 apart.
        FrameData start = frame(0, 480);
        Deque<Action> mine = queue(Action.STAND_A);
        Deque<Action> theirs = queue(Action.NEUTRAL);
        FrameData after = simulator.simulate(start, true, mine, theirs, 30);
        // STAND_A hits only once in 30 frames, for 5 HP, because the last-hit check blocks a
        // second hit. The hit adds 5 energy and is recorded at frame 104, four frames after the
        // start.
        assertEquals(400 - 5, after.getCharacter(false).getHp());
        assertEquals(5, after.getCharacter(true).getEnergy());
        assertEquals(100 + 4, after.getCharacter(true).getLastHitFrame());
        // The queues hold one action each afterwards, and the start frame keeps its action and HP,
        // because simulate works on copies.
        assertEquals(1, mine.size());
        assertEquals(1, theirs.size());
        assertEquals(Action.STAND, start.getCharacter(true).getAction());
        assertEquals(400, start.getCharacter(false).getHp());
        // player 2's queue given as myActs
        assertEquals(400 - 5, simulator.simulate(start, false, null, mine, 30).getCharacter(false).getHp());
        // At 200 apart STAND_A misses; the null queue leaves player 2 with no actions.
        assertEquals(400, simulator.simulate(frame(0, 600), true, mine, null, 30).getCharacter(false).getHp());
    }

    @Test
    public void guardCoversItsAttackTypesButNeverAThrow() {
        FrameData start = frame(0, 450);
        // The stand guard takes STAND_A down to 1 damage, but CROUCH_A lands in full for 5, so its
        // attack type is outside the stand guard's cover.
        assertEquals(400 - 1, simulator.simulate(start, true, queue(Action.STAND_A), queue(Action.STAND_GUARD), 30)
                .getCharacter(false).getHp());
        assertEquals(400 - 5, simulator.simulate(start, true, queue(Action.CROUCH_A), queue(Action.STAND_GUARD), 30)
                .getCharacter(false).getHp());
        // The throw deals 20 through the guard and sets the target DOWN, the down-property path of
        // attack.
        CharacterData thrown = simulator.simulate(start, true, queue(Action.THROW_A), queue(Action.STAND_GUARD), 10)
                .getCharacter(false);
        assertEquals(400 - 20, thrown.getHp());
        assertEquals(State.DOWN, thrown.getState());
    }

    @Test
    public void energyPaysForTheStartAndGrowsOnAHit() {
        // STAND_D_DF_FB costs 30 at its start, so 29 energy fails the check, player 1 stands, and
        // player 2 keeps 400 HP; with 30, the start spends all 30 and the hit adds 20.
        assertEquals(400, simulator.simulate(frame(29, 480), true, queue(Action.STAND_D_DF_FB), null, 60)
                .getCharacter(false).getHp());
        CharacterData p1 = simulator.simulate(frame(30, 480), true, queue(Action.STAND_D_DF_FB), null, 60)
                .getCharacter(true);
        assertEquals(30 - 30 + 20, p1.getEnergy());
    }
}
