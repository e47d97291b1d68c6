/*
 * Holds one player's items in a Hashtable under ever-rising Integer keys, so equal items stay
 * separate entries with their own state. removeItem and countItem match entries by getId, the
 * packed type and index. recalculate rebuilds totals from the entries whose state[6] is 1, and
 * refresh calls it.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class Player
{
    
    
    
    // every copy of an item under a key of its own, so that copies of one name keep their own levels
    public Hashtable inventory = new Hashtable();
    
    
    
    // the sum of the stats of the equipped items, in statNames' order
    public short totals[] = new short[12];
    
    
    
    /**
     * Never reset, not even when the inventory is cleared, so keys never repeat.
     */
    private int nextKey = 0;
    
    
    public final void addItem(Equipment item, boolean flag)
    {
        inventory.put(Integer.valueOf(nextKey++), item);
    }
    
    
    // takes up to count copies with this packed id out of the inventory
    public final void removeItem(short id, int count)
    {
        Enumeration keys = inventory.keys();
        // Stops after count removals; with fewer matches it removes them all, and a count of 0 or
        // less removes nothing. Which copy goes depends on Hashtable order, not on the order of
        // adding.
        while(count > 0 && keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            if(((Equipment)inventory.get(key)).getId() == id)
            {
                inventory.remove(key);
                count--;
            }
        }
    }
    
    
    public final int countItem(Equipment item)
    {
        int count = 0;
        Enumeration items = inventory.elements();
        while(items.hasMoreElements())
        {
            if(((Equipment)items.nextElement()).getId() == item.getId())
            {
                count++;
            }
        }
        return count;
    }
    
    
    // sums the stats of the items whose equipped flag, state[6], is 1
    public final void recalculate(byte flag)
    {
        for(int i = 0; i < totals.length; i++)
        {
            // Cleared first because the sums add into this same array.
            totals[i] = 0;
        }
        Enumeration items = inventory.elements();
        while(items.hasMoreElements())
        {
            Equipment item = (Equipment)items.nextElement();
            if(item.state[6] == 1)
            {
                for(int i = 0; i < totals.length; i++)
                {
                    totals[i] += item.stats[i];
                }
            }
        }
    }
    
    
    public final void refresh()
    {
        recalculate((byte)1);
    }
}
