// Stand-in for the game's simulator.Simulator: the game is not here. IBM_AI only keeps the reference
// that GameData.getSimulator() hands it, so this holds nothing.
package simulator;

/**
 * Unlike the game's Simulator, this one cannot simulate frames ahead.
 */
public class Simulator {
}
