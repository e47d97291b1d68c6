/**
 * Static, so every caller shares and changes the same Player objects.
 */
public final class Game
{
    
    
    
    // players[0] is the player whose inventory the upgrades read
    public static Player players[] = {
        new Player()
    };
}
