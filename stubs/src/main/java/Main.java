// Round driver: a stand-in for the game, which loads an AI class by name and drives it. It plays the
// game's part for one round and no more: frames come from standard input, one a line, for player 1
// then player 2 "hp energy x y state action framesLeft"; a line "-" is an empty frame.
// Usage: java -cp stubs/target/classes:<part>/target/classes Main <AI class> <own character>
//        <opponent character> <opponent AI name> < frames.txt
import aiinterface.AIInterface;

import enumerate.Action;
import enumerate.State;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import struct.CharacterData;
import struct.FrameData;
import struct.GameData;

public class Main {
	private static final int ROUND_FRAMES = 3600;

	public static void main(String[] args) throws Exception {
		play(args[0], args[1], args[2], args[3],
				new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	/** Plays one round with the AI as player 1, printing each frame's number and the keys sent. */
	public static AIInterface play(String aiClass, String myCharacter, String oppCharacter, String oppAi,
			BufferedReader in, PrintStream out) throws Exception {
		AIInterface ai = (AIInterface) Class.forName(aiClass).getDeclaredConstructor().newInstance();
		ai.initialize(new GameData(myCharacter, oppCharacter, aiClass, oppAi), true);
		FrameData frame = new FrameData();
		int frames = 0;
		for (String line; (line = in.readLine()) != null; frames++) {
			frame = frame(line, frames);
			ai.getInformation(frame, true);
			ai.processing();
			out.println((frames + " " + ai.input()).trim());
		}
		int[] hp = { 0, 0 };
		for (int p = 0; p < 2 && !frame.getEmptyFlag(); p++)
			hp[p] = frame.getCharacter(p == 0).getHp();
		ai.roundEnd(hp[0], hp[1], frames);
		ai.close();
		return ai;
	}

	/** One input line as the frame numbered n; each character faces the other. */
	public static FrameData frame(String line, int n) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("-"))
			return new FrameData();
		boolean p1Right = Integer.parseInt(w[2]) <= Integer.parseInt(w[9]);
		return new FrameData(character(w, 0, p1Right), character(w, 7, !p1Right), n, ROUND_FRAMES - n);
	}

	private static CharacterData character(String[] w, int i, boolean front) {
		return new CharacterData(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]),
				Integer.parseInt(w[i + 3]), front, State.valueOf(w[i + 4]), Action.valueOf(w[i + 5]),
				Integer.parseInt(w[i + 6]), 0);
	}
}
