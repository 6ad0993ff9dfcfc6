// Stand-in for the game's aiinterface.CommandCenter: turns an action name or a numpad command into
// one Key a frame. Numpad: 1 down-back, 2 down, 3 down-forward, 4 back, 5 nothing, 6 forward,
// 7 up-back, 8 up, 9 up-forward; "_" presses the next button in the same frame as the previous key.
package aiinterface;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import struct.CharacterData;
import struct.FrameData;
import struct.Key;

public class CommandCenter {
	private static final Map<String, String> COMMANDS = new HashMap<>();
	static {
		String[] plain = { "NEUTRAL", "5", "STAND", "5", "FORWARD_WALK", "6", "DASH", "6 5 6", "BACK_STEP", "4 5 4",
				"JUMP", "8", "FOR_JUMP", "9", "BACK_JUMP", "7", "STAND_GUARD", "4", "CROUCH_GUARD", "1", "AIR_GUARD", "7",
				"THROW_A", "4 _ A", "THROW_B", "4 _ B", "STAND_A", "A", "STAND_B", "B", "CROUCH_A", "2 _ A",
				"CROUCH_B", "2 _ B", "STAND_FA", "6 _ A", "STAND_FB", "6 _ B", "CROUCH_FA", "3 _ A", "CROUCH_FB", "3 _ B",
				"AIR_A", "A", "AIR_B", "B", "AIR_DA", "2 _ A", "AIR_DB", "2 _ B", "AIR_FA", "9 _ A", "AIR_FB", "9 _ B",
				"AIR_UA", "8 _ A", "AIR_UB", "8 _ B", "STAND_D_DF_FC", "2 3 6 _ C" };
		String[] special = { "D_DF_FA", "2 3 6 _ A", "D_DF_FB", "2 3 6 _ B", "F_D_DFA", "6 2 3 _ A", "F_D_DFB",
				"6 2 3 _ B", "D_DB_BA", "2 1 4 _ A", "D_DB_BB", "2 1 4 _ B" };
		for (int i = 0; i < plain.length; i += 2)
			COMMANDS.put(plain[i], plain[i + 1]);
		for (int i = 0; i < special.length; i += 2) {
			COMMANDS.put("STAND_" + special[i], special[i + 1]);
			COMMANDS.put("AIR_" + special[i], special[i + 1]);
		}
	}

	private final LinkedList<Key> skillKeys = new LinkedList<>();
	private boolean front = true;

	/** Notes which way the player faces: right on an empty frame. */
	public void setFrameData(FrameData frameData, boolean player) {
		CharacterData c = frameData.getCharacter(player);
		front = c == null || c.isFront();
	}

	/** Queues the keys of an action name or numpad string, only while no keys are queued. */
	public void commandCall(String command) {
		if (getSkillFlag())
			return;
		String keys = COMMANDS.getOrDefault(command, command);
		boolean join = false;
		for (String t : keys.trim().split("\\s+")) {
			if (t.equals("_")) {
				join = true;
				continue;
			}
			Key k = join && !skillKeys.isEmpty() ? skillKeys.getLast() : new Key();
			if (!join || skillKeys.isEmpty())
				skillKeys.add(k);
			join = false;
			switch (t) {
			case "A": k.A = true; break;
			case "B": k.B = true; break;
			case "C": k.C = true; break;
			default:
				int n = Integer.parseInt(t);
				k.U = n >= 7;
				k.D = n <= 3;
				boolean back = n % 3 == 1, forward = n % 3 == 0;
				k.L = front ? back : forward;
				k.R = front ? forward : back;
			}
		}
	}

	public boolean getSkillFlag() {
		return !skillKeys.isEmpty();
	}

	public Key getSkillKey() {
		return skillKeys.isEmpty() ? new Key() : skillKeys.poll();
	}

	public void skillCancel() {
		skillKeys.clear();
	}
}
