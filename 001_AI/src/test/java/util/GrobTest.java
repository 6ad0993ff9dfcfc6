package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enumerate.Action;

import java.util.List;

import org.junit.Test;

import struct.GameData;

public class GrobTest {
    @Test
    public void containsCommandOnlyForDirectionSequences() {
        for (Action act : new Action[] { Action.STAND_D_DF_FA, Action.STAND_F_D_DFB, Action.AIR_D_DB_BB, Action.STAND_D_DF_FC })
            assertTrue(act.name(), Grob.containsCommand(act));
        for (Action act : new Action[] { Action.FOR_JUMP, Action.FORWARD_WALK, Action.CROUCH_GUARD, Action.AIR_DA, Action.STAND_B })
            assertFalse(act.name(), Grob.containsCommand(act));
    }

    @Test
    public void candidatesQuickestFirst() {
        Grob.gameData = new GameData("ZEN", "GARNET", "a", "b");
        Grob.playerNumber = true;
        Grob.motion = Grob.gameData.getMotionData(true);
        Grob.sortActions();
        for (List<Action> list : List.of(Grob.actionGround, Grob.actionAir, Grob.actionGroundOpp, Grob.actionAirOpp))
            for (int i = 1; i < list.size(); i++)
                assertTrue(list.toString(), Grob.motion.get(list.get(i - 1).ordinal()).attackStartUp
                        <= Grob.motion.get(list.get(i).ordinal()).attackStartUp);
        assertEquals(25, Grob.actionGround.size());
        assertTrue(Grob.actionGround.contains(Action.STAND_D_DF_FC));
        assertEquals(15, Grob.actionAirOpp.size());
        assertTrue(Grob.actionAirOpp.contains(Action.AIR_D_DF_FB));
    }
}
