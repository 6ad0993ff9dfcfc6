// Stand-in for the game's enumerate.Action: the game is not here, so this holds only the actions the AIs name.
// The order is the row order of motion.csv (GameData.getMotionData is indexed by ordinal()).
package enumerate;

public enum Action {
	NEUTRAL, STAND, FORWARD_WALK, DASH, BACK_STEP, JUMP, FOR_JUMP, BACK_JUMP,
	STAND_GUARD, CROUCH_GUARD, AIR_GUARD, DOWN, RISE, CHANGE_DOWN, THROW_A, THROW_B,
	STAND_A, STAND_B, CROUCH_A, CROUCH_B, AIR_A, AIR_B, AIR_DA, AIR_DB,
	STAND_FA, STAND_FB, CROUCH_FA, CROUCH_FB, AIR_FA, AIR_FB, AIR_UA, AIR_UB,
	STAND_D_DF_FA, STAND_D_DF_FB, STAND_F_D_DFA, STAND_F_D_DFB, STAND_D_DB_BA, STAND_D_DB_BB,
	AIR_D_DF_FA, AIR_D_DF_FB, AIR_F_D_DFA, AIR_F_D_DFB, AIR_D_DB_BA, AIR_D_DB_BB,
	STAND_D_DF_FC
}
