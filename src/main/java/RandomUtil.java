/*
 * Shares one Random for all draws; n must be positive, else nextInt throws
 * IllegalArgumentException.
 */
import java.util.Random;

public final class RandomUtil
{
    
    
    
    private static Random random = new Random();
    
    
    // a random int from 0 to n - 1
    public static int nextInt(int n)
    {
        return random.nextInt(n);
    }
}
