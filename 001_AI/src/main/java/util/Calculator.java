package util;

import enumerate.Action;

import java.util.LinkedList;
import java.util.List;

import struct.CharacterData;
import struct.FrameData;

/**
 * Scores actions from one frame by running MySimulator over a fixed window.
 */
public class Calculator {
    /** The action of a side that does nothing. */
    public static final Action NONACT = Action.NEUTRAL;
    /**
     * Every simulation runs this many frames.
     */
    private static final int SIMULATE_LIMIT = 60;

    private final FrameData frame;
    private final boolean player;
    /** Both sides doing NONACT. */
    private final FrameData nonActFrame;
    /** The score of the constructor's action against NONACT. */
    private final double baseHpScore;

    public Calculator(FrameData frame, boolean player, Action myAct) {
        this.frame = frame;
        this.player = player;
        // This baseline is worked out once and used by canHitFromNow.
        nonActFrame = simulate(player, NONACT, NONACT);
        // With NONACT as the constructor's action, this is 0 and getHpScore gives the raw
        // difference.
        baseHpScore = hpChange(myAct, NONACT);
    }

    private FrameData simulate(boolean who, Action act, Action otherAct) {
        // Each side has one action queued. Once that action ends, the side stands for the rest of
        // the window.
        return Global.simulator.simulate(frame, who, new LinkedList<>(List.of(act)), new LinkedList<>(List.of(otherAct)),
                SIMULATE_LIMIT);
    }

    /** Our HP change less the opponent's after myAct against oppAct. */
    private double hpChange(Action myAct, Action oppAct) {
        FrameData after = simulate(player, myAct, oppAct);
        // If we lose 0 and the opponent loses 5, the result is 0 - (-5) = 5.
        return (after.getCharacter(player).getHp() - frame.getCharacter(player).getHp())
                - (after.getCharacter(!player).getHp() - frame.getCharacter(!player).getHp());
    }

    public boolean isEnoughEnergy(Action act, boolean player) {
        // This is the same affordability rule MySimulator.startNext applies.
        return frame.getCharacter(player).getEnergy()
                + Global.gameData.getMotionData(player).get(act.ordinal()).getAttackStartAddEnergy() >= 0;
    }

    /**
     * Affordable actions keep the order given in acts.
     */
    public LinkedList<Action> getEnoughEnergyActions(boolean player, Action... acts) {
        LinkedList<Action> enough = new LinkedList<>();
        for (Action act : acts)
            if (isEnoughEnergy(act, player))
                enough.add(act);
        return enough;
    }

    /** Above 0 when myAct hurts the opponent more than the constructor's action does. */
    public double getHpScore(Action myAct) {
        return hpChange(myAct, NONACT) - baseHpScore;
    }

    /** The lowest score of myAct over the opponent's actions; one it can't afford counts as NONACT. */
    public double getMinHpScore(Action myAct, List<Action> oppActs) {
        // With an empty oppActs, the result stays Double.MAX_VALUE.
        double min = Double.MAX_VALUE;
        for (Action oppAct : oppActs)
            min = Math.min(min, hpChange(myAct, isEnoughEnergy(oppAct, !player) ? oppAct : NONACT) - baseHpScore);
        return min;
    }

    /** act by who leaves the other side with less HP than when both do NONACT. */
    public boolean canHitFromNow(Action act, boolean who) {
        return simulate(who, act, NONACT).getCharacter(!who).getHp() < nonActFrame.getCharacter(!who).getHp();
    }

    /** The other side stands between who and the stage wall behind it, within threshold of that wall. */
    public boolean canHameWall(boolean who, int threshold) {
        CharacterData me = frame.getCharacter(who);
        CharacterData other = frame.getCharacter(!who);
        // When we are left of the other side, the wall is the right edge. Equal x gives false.
        if (me.getCenterX() < other.getCenterX())
            return Global.gameData.getStageWidth() - other.getCenterX() <= threshold;
        return me.getCenterX() > other.getCenterX() && other.getCenterX() <= threshold;
    }
}
