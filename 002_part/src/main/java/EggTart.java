/*
 * Picks fighting moves from the distance to the opponent. Each frame, getInformation passes the
 * latest frame to the command helper, processing either continues a running skill or issues new
 * commands, and input returns the resulting key. initialize must run first to create these
 * objects.
 */
import aiinterface.AIInterface;
import aiinterface.CommandCenter;

import struct.FrameData;
import struct.GameData;
import struct.Key;

public class EggTart implements AIInterface {
    private Key input;
	private FrameData frameData;
	private CommandCenter command;

    public void close(){}

    public void getInformation(FrameData frame, boolean playerNumber){
		frameData=frame;
		command.setFrameData(frameData,playerNumber);
	}

    public int initialize(GameData gameData,boolean playerNumber){
		input = new Key();
		frameData = new FrameData();
		command = new CommandCenter();
		return 0;
	}

    public Key input(){
        return input;
    }

    public void processing(){
        // Nothing is decided on an empty frame or once no frames remain.
        if(!frameData.getEmptyFlag()&&frameData.getRemainingFramesNumber()>0){
			if(command.getSkillFlag()){
                input=command.getSkillKey();
            }

			else{
                input.empty();
                command.skillCancel();

                int distX=frameData.getDistanceX();
                int distY=frameData.getDistanceY();

                // The checks are not exclusive: distX 300, distY 50 triggers both walk calls,
                // while distX 100, distY 10 only crouches.
                if(distX<250 && distY<=20){
                    act("CROUCH_FB");
                }
                if(distY>40){
                    act("FORWARD_WALK");
                }else if(distY>20){
                    act("BACK_STEP");
                }
                if(distX>200){
                    act("FORWARD_WALK");
                }
            }
        }
    }

    public void roundEnd(int p1Hp, int p2Hp, int frames){}

    /**
     * The parameter hides the field, hence this.command.
     */
    private void act(String command){
        this.command.commandCall(command);
    }
}
