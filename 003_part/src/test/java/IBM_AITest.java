/*
 * Runs IBM_AI through Main on one repeated frame and reads the keys of the first action it
 * chooses. Those keys are compared with the keys a fresh CommandCenter gives for the actions
 * expected. With enough energy the test expects the sequence "D|D R|R C" at both 80 and 150 apart.
 * With 149 energy it expects the keys of one of the listed ground actions, and in the air the keys
 * of one of the listed air actions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aiinterface.CommandCenter;

import enumerate.Action;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class IBM_AITest {
	/** The keys of the first action chosen when the round holds this frame from its first line on. */
	private static String firstActionKeys(String frame) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An empty "-" frame comes first, then the same frame six times.
		String round = String.join("\n", "-", frame, frame, frame, frame, frame, frame);
		Main.play("IBM_AI", "ZEN", "GARNET", "MctsAi", new BufferedReader(new StringReader(round)),
				new PrintStream(out, true, "UTF-8"));
		List<String> keys = new ArrayList<>();
		String[] lines = out.toString("UTF-8").split("\\R");
		for (int i = 2; i < lines.length && lines[i].contains(" "); i++)
			keys.add(lines[i].substring(lines[i].indexOf(' ') + 1));
		return String.join("|", keys);
	}

	/** The keys each action sends when facing right. */
	private static Set<String> keysOf(Action... acts) {
		Set<String> all = new HashSet<>();
		for (Action act : acts) {
			// Each action gets its own CommandCenter, so no keys are left over from an earlier
			// one; the loop drains its keys while getSkillFlag holds.
			CommandCenter cc = new CommandCenter();
			cc.commandCall(act.name());
			List<String> keys = new ArrayList<>();
			while (cc.getSkillFlag())
				keys.add(cc.getSkillKey().toString());
			all.add(String.join("|", keys));
		}
		return all;
	}

	@Test
	public void superSkillWheneverItsEnergyIsCoveredElseTheDistanceBandsSet() throws Exception {
		// within 100 and between 101 and 199
		assertEquals("D|D R|R C", firstActionKeys("400 150 400 400 STAND STAND 0 400 0 480 400 STAND STAND 0"));
		assertEquals("D|D R|R C", firstActionKeys("400 300 400 400 STAND STAND 0 400 0 550 400 STAND STAND 0"));
		// With 149 energy, the keys must match one of the ground actions listed.
		String ground = firstActionKeys("400 149 400 400 STAND STAND 0 400 0 480 400 STAND STAND 0");
		assertTrue(ground, keysOf(Action.STAND_D_DB_BA, Action.STAND_GUARD, Action.CROUCH_GUARD, Action.THROW_A,
				Action.THROW_B, Action.STAND_A, Action.STAND_B, Action.CROUCH_A, Action.CROUCH_B, Action.STAND_FA,
				Action.STAND_FB, Action.CROUCH_FA, Action.CROUCH_FB, Action.STAND_F_D_DFA, Action.STAND_F_D_DFB,
				Action.STAND_D_DB_BB).contains(ground));
		// Player 1 is in the air, in a JUMP with 30 frames left.
		String air = firstActionKeys("400 0 400 400 AIR JUMP 30 400 0 480 400 STAND STAND 0");
		assertTrue(air, keysOf(Action.AIR_GUARD, Action.AIR_A, Action.AIR_B, Action.AIR_DA, Action.AIR_DB,
				Action.AIR_FA, Action.AIR_FB, Action.AIR_UA, Action.AIR_UB, Action.AIR_F_D_DFA, Action.AIR_F_D_DFB,
				Action.AIR_D_DB_BA, Action.AIR_D_DB_BB).contains(air));
	}
}
