/*
 * Tests Global's two helpers: command detection from the enum name, and the order and size of the
 * four candidate lists after sortActions.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enumerate.Action;

import java.util.List;

import org.junit.Test;

import struct.GameData;

public class GlobalTest {
    @Test
    public void containsCommandOnlyForDirectionSequences() {
        for (Action act : new Action[] { Action.STAND_D_DF_FA, Action.STAND_F_D_DFB, Action.AIR_D_DB_BB, Action.STAND_D_DF_FC })
            assertTrue(act.name(), Global.containsCommand(act));
        for (Action act : new Action[] { Action.FOR_JUMP, Action.FORWARD_WALK, Action.CROUCH_GUARD, Action.AIR_DA, Action.STAND_B })
            assertFalse(act.name(), Global.containsCommand(act));
    }

    @Test
    public void candidatesQuickestFirst() {
        // sortActions reads gameData, playerNumber and motion, so all three are set before it
        // runs.
        Global.gameData = new GameData("ZEN", "GARNET", "a", "b");
        Global.playerNumber = true;
        Global.motion = Global.gameData.getMotionData(true);
        Global.sortActions();
        // Each neighbouring pair is compared by start-up from our own table, and the list is
        // printed when the check fails.
        for (List<Action> list : List.of(Global.actionGround, Global.actionAir, Global.actionGroundOpp, Global.actionAirOpp))
            for (int i = 1; i < list.size(); i++)
                assertTrue(list.toString(), Global.motion.get(list.get(i - 1).ordinal()).attackStartUp
                        <= Global.motion.get(list.get(i).ordinal()).attackStartUp);
        // The sizes equal the full GROUND and AIR arrays, so sorting loses no action and adds
        // none.
        assertEquals(25, Global.actionGround.size());
        assertTrue(Global.actionGround.contains(Action.STAND_D_DF_FC));
        assertEquals(15, Global.actionAirOpp.size());
        assertTrue(Global.actionAirOpp.contains(Action.AIR_D_DF_FB));
    }
}
