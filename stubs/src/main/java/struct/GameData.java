// Stand-in for the game's struct.GameData: the names in a fight and the motion tables. The stand-in has
// no per-character data, so each player gets its own copy of the same rows of resources/motion.csv.
package struct;

import enumerate.Action;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import simulator.Simulator;

public class GameData {
	private static final int STAGE_WIDTH = 960;

	private final String[] characterNames;
	private final String[] aiNames;
	private final List<ArrayList<MotionData>> motion = List.of(loadMotion(), loadMotion());
	private final Simulator simulator = new Simulator();

	public GameData(String character1, String character2, String ai1, String ai2) {
		characterNames = new String[] { character1, character2 };
		aiNames = new String[] { ai1, ai2 };
	}

	/** One MotionData per Action, in ordinal order. */
	private static ArrayList<MotionData> loadMotion() {
		MotionData[] rows = new MotionData[Action.values().length];
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				GameData.class.getResourceAsStream("/motion.csv"), StandardCharsets.UTF_8))) {
			in.readLine();
			for (String line; (line = in.readLine()) != null;) {
				String[] c = line.split(",");
				rows[Action.valueOf(c[0]).ordinal()] = new MotionData(c);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new ArrayList<>(Arrays.asList(rows));
	}

	public String getCharacterName(boolean player) {
		return characterNames[player ? 0 : 1];
	}

	public String getAiName(boolean player) {
		return aiNames[player ? 0 : 1];
	}

	public ArrayList<MotionData> getMotionData(boolean player) {
		return motion.get(player ? 0 : 1);
	}

	public Simulator getSimulator() {
		return simulator;
	}

	public int getStageWidth() {
		return STAGE_WIDTH;
	}
}
