package mysimulator;

import enumerate.Action;
import enumerate.State;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import struct.CharacterData;
import struct.FrameData;
import struct.GameData;
import struct.MotionData;

/**
 * A plain forward model of a fight, not the game's full rules: actions start from each side's
 * queue, move, hit once within their reach, and run out frame by frame.
 */
public class MySimulator {
    private final GameData gameData;

    public MySimulator(GameData gameData) {
        this.gameData = gameData;
    }

    /**
     * The frame {@code frames} frames after {@code frame}. {@code player} says whose queue myActs is;
     * a null queue means no actions. The frame and the queues are left as they were.
     */
    public FrameData simulate(FrameData frame, boolean player, Deque<Action> myActs, Deque<Action> oppActs, int frames) {
        // Index 0 is player 1 and index 1 is player 2, the same order as queue and motion below.
        CharacterData[] c = { new CharacterData(frame.getCharacter(true)), new CharacterData(frame.getCharacter(false)) };
        // The queues are copied so that polling them never empties the caller's deques.
        Deque<Action> mine = myActs == null ? new ArrayDeque<>() : new ArrayDeque<>(myActs);
        Deque<Action> theirs = oppActs == null ? new ArrayDeque<>() : new ArrayDeque<>(oppActs);
        // When player is false, myActs belongs to player 2, so the two queues swap places.
        List<Deque<Action>> queue = player ? List.of(mine, theirs) : List.of(theirs, mine);
        List<List<MotionData>> motion = List.of(gameData.getMotionData(true), gameData.getMotionData(false));
        int now = frame.getFramesNumber();
        int remaining = frame.getRemainingFramesNumber();
        for (int f = 0; f < frames; f++) {
            // A side takes its next queued action only once its current one has run out. An empty
            // queue polls null, and the side stands.
            for (int i = 0; i < 2; i++)
                if (c[i].getRemainingFrame() <= 0)
                    startNext(c[i], queue.get(i).poll(), motion.get(i));
            for (int i = 0; i < 2; i++) {
                // Motion tables are indexed by Action.ordinal(), so each table must cover every
                // action.
                MotionData mo = motion.get(i).get(c[i].getAction().ordinal());
                // Front means facing toward larger x (see the facing update below), so a positive
                // speedX moves toward the opponent. The result is kept within 0 and the stage
                // width.
                int x = c[i].getCenterX() + (c[i].isFront() ? mo.speedX : -mo.speedX);
                c[i].setCenterX(Math.max(0, Math.min(gameData.getStageWidth(), x)));
            }
            // Player 1 resolves first. An unguarded hit ends or replaces player 2's action before
            // player 2's own attack is checked in the same frame.
            for (int i = 0; i < 2; i++)
                attack(c[i], c[1 - i], motion.get(i), now);
            for (CharacterData ch : c) {
                // The count stops at 0. A side at 0 stands and polls again on the next frame.
                ch.setRemainingFrame(Math.max(0, ch.getRemainingFrame() - 1));
                if (ch.getRemainingFrame() == 0)
                    stand(ch);
            }
            // Facing is worked out after the moves. At equal x, player 1 faces right.
            c[0].setFront(c[0].getCenterX() <= c[1].getCenterX());
            c[1].setFront(!c[0].isFront());
            now++;
            remaining--;
        }
        // Frame 100 with 30 frames simulated gives frame 130, and 3500 remaining becomes 3470.
        return new FrameData(c[0], c[1], now, remaining);
    }

    /** Starts the action if the energy pays for it; otherwise, or with nothing queued, stands. */
    private static void startNext(CharacterData ch, Action act, List<MotionData> motion) {
        MotionData mo = act == null ? null : motion.get(act.ordinal());
        // The start energy is a cost when negative. With energy 29 and a start of -30 the sum is
        // -1, so the side stands instead.
        if (mo == null || ch.getEnergy() + mo.getAttackStartAddEnergy() < 0) {
            stand(ch);
            return;
        }
        ch.setEnergy(ch.getEnergy() + mo.getAttackStartAddEnergy());
        ch.setAction(act);
        ch.setState(mo.state);
        // The action lasts its full motion length from this frame.
        ch.setRemainingFrame(mo.frameNumber);
    }

    /**
     * The remaining count is left untouched, so a side stood at 0 keeps polling its queue.
     */
    private static void stand(CharacterData ch) {
        ch.setAction(Action.STAND);
        ch.setState(State.STAND);
    }

    /** One live frame of the attacker's action: it hits once if the target's centre is within reach. */
    private static void attack(CharacterData attacker, CharacterData target, List<MotionData> motion, int now) {
        if (attacker.getRemainingFrame() <= 0)
            return;
        MotionData mo = motion.get(attacker.getAction().ordinal());
        // Frames since the action started. The hit window is live in 0 to attackActive - 1,
        // counted after the start-up.
        int elapsed = mo.frameNumber - attacker.getRemainingFrame();
        int live = elapsed - mo.attackStartUp;
        // A hit of this action is recorded after its start, so a later hit frame means it has hit.
        if (live < 0 || live >= mo.attackActive || attacker.getLastHitFrame() > now - elapsed)
            return;
        // The distance in the facing direction. A negative value means the target is behind the
        // attacker.
        int ahead = (target.getCenterX() - attacker.getCenterX()) * (attacker.isFront() ? 1 : -1);
        // Reach grows each live frame. With reach 50, speedX 5 and live 2, the limit is 60.
        if (ahead < 0 || ahead > mo.attackReach + mo.attackSpeedX * live)
            return;
        // The guard is judged on the target's current action, not its state.
        boolean guarded = guards(target.getAction(), mo.attackType);
        target.setHp(target.getHp() - (guarded ? mo.attackGuardDamage : mo.getAttackHitDamage()));
        attacker.setEnergy(attacker.getEnergy() + mo.attackHitAddEnergy);
        attacker.setLastHitFrame(now);
        // A guarded hit neither knocks the target down nor cuts its action short.
        if (guarded)
            return;
        if (mo.attackDownProp) {
            target.setAction(Action.DOWN);
            target.setState(State.DOWN);
            target.setRemainingFrame(motion.get(Action.DOWN.ordinal()).frameNumber);
        } else {
            // The target's action ends now, and the end-of-frame step stands it.
            target.setRemainingFrame(0);
        }
    }

    /** Stand and air guards cover high and middle, the crouch guard middle and low; a throw never. */
    private static boolean guards(Action guard, int attackType) {
        switch (guard) {
        case STAND_GUARD:
        case AIR_GUARD:
            return attackType == 1 || attackType == 2;
        case CROUCH_GUARD:
            return attackType == 2 || attackType == 3;
        default:
            return false;
        }
    }
}
