/*
 * Runs a console walk-through on the shared first player. It prints one weapon in both describe
 * layouts, before and after applyBonus. It then spends gems on two upgrades and lists the chests
 * left.
 */
import java.io.PrintStream;
import java.util.Enumeration;

// Does the game's part: gives the first player a few items, then shows and upgrades them.
public final class Example
{
    
    
    public static void main(String args[]) throws Exception
    {
        // Autoflush and UTF-8, since every item text holds non-ASCII letters.
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Player player = Game.players[0];
        Equipment weapon = Equipment.create((short)0, (short)0);
        player.addItem(weapon, false);
        player.addItem(Equipment.create((short)1, (short)7), false);
        player.addItem(Equipment.create((short)1, (short)7), false);
        Equipment chest = Equipment.create((short)1, (short)1);
        player.addItem(chest, false);
        player.addItem(Equipment.create((short)1, (short)10), false);
        out.println(weapon.describe(false));
        out.println(weapon.describe(true));
        weapon.applyBonus(1);
        out.println(weapon.describe(false));
        out.println(weapon.describe(true));
        out.println(weapon.getTip());
        out.println(weapon.describeProgress());
        // upgrade's result indexes messages: the tests show 2 for success, 1 when no matching gem
        // is held, 0 at the top level.
        out.println(Equipment.messages[weapon.upgrade()]);
        out.println(weapon.describeProgress());
        out.println(Equipment.messages[chest.upgrade()]);
        Enumeration items = player.inventory.elements();
        while(items.hasMoreElements())
        {
            Equipment item = (Equipment)items.nextElement();
            // Type 1 with category 2 means chests; only the tier-2 chest is left, since the chest
            // upgrade removed the tier-1 one.
            if(item.getType() == 1 && item.getCategory() == 2)
            {
                out.println(item.describe(true));
            }
        }
    }
}
