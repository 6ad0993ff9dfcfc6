/*
 * Plays one EggTart round through Main and checks that the keys it sends follow the distance and
 * height between the two characters.
 */
import static org.junit.Assert.assertArrayEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

public class EggTartTest {
	/**
	 * Here the sides are 100 apart on the ground, in NEAR_HIGHER the opponent is 30 higher and in
	 * a JUMP, and in FAR they are 600 apart.
	 */
	private static final String NEAR = "400 0 400 400 STAND STAND 0 400 0 500 400 STAND STAND 0";
	private static final String NEAR_HIGHER = "400 0 400 400 STAND STAND 0 400 0 500 430 AIR JUMP 20";
	private static final String FAR = "400 0 100 400 STAND STAND 0 400 0 700 400 STAND STAND 0";

	@Test
	public void distanceRulesDecideTheKeysAndAnEmptyFrameSendsNothing() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String round = String.join("\n", "-", NEAR, NEAR, NEAR_HIGHER, NEAR_HIGHER, NEAR_HIGHER, NEAR_HIGHER, FAR, FAR);
		Main.play("EggTart", "ZEN", "GARNET", "MctsAi", new BufferedReader(new StringReader(round)),
				new PrintStream(out, true, "UTF-8"));
		// near: CROUCH_FB; 30 higher: BACK_STEP; far: FORWARD_WALK. Each is chosen on one frame and
		// its keys follow.
		assertArrayEquals(new String[] { "0", "1", "2 D R B", "3", "4 L", "5", "6 L", "7", "8 R" },
				out.toString("UTF-8").split("\\R"));
	}
}
