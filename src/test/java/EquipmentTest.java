/*
 * JUnit 4 tests that pin Equipment's behaviour to the ItemData rows: row copies and packed ids
 * from create, per-type lookups, name equality, both describe layouts, random bonus ranges, and
 * upgrades that spend gems. Each test starts from an emptied inventory and uses give to create and
 * add in one step, so countItem and totals can be checked after an upgrade. The player is the
 * static Game.players[0], the same object the upgrades work on.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class EquipmentTest
{
    private Player player = Game.players[0];

    @Before
    public void emptyInventory()
    {
        // The player outlives each test, so earlier items are dropped here; totals and the key
        // counter keep their values.
        player.inventory.clear();
    }

    private Equipment give(int type, int index)
    {
        Equipment item = Equipment.create((short)type, (short)index);
        player.addItem(item, false);
        return item;
    }

    @Test
    public void createCopiesTheRowAndPacksTheId()
    {
        Equipment weapon = Equipment.create((short)0, (short)2);
        assertArrayEquals(ItemData.equipmentStats[2], weapon.stats);
        // The copy changes but the table still holds 20, so create copied the row.
        weapon.stats[1]++;
        assertEquals(20, ItemData.equipmentStats[2][1]);
        // Type 0 with index 2 packs to 2, since the type sits above bit 12; the gem below gives (1
        // << 12) | 9 = 4105.
        assertEquals(2, weapon.getId());
        // state[4] is the level upgrade raises, starting at 1; equipment gets 10 in state[5], the
        // gem 6, and gold starts at level 0.
        assertEquals(1, weapon.state[4]);
        assertEquals(10, weapon.state[5]);
        Equipment potion = Equipment.create((short)1, (short)0);
        potion.stats[0]++;
        assertEquals(50, ItemData.itemStats[0][0]);
        Equipment gem = Equipment.create((short)1, (short)9);
        assertEquals((1 << 12) | 9, gem.getId());
        assertEquals(1, gem.state[4]);
        assertEquals(6, gem.state[5]);
        Equipment gold = Equipment.create((short)2, (short)0);
        assertEquals(2 << 12, gold.getId());
        assertEquals(0, gold.state[4]);
        assertArrayEquals(new short[12], gold.stats);
    }

    @Test
    public void lookupsReadEachTypesTable()
    {
        Equipment weapon = Equipment.create((short)0, (short)0);
        assertEquals("ki\u1EBFm s\u1EAFt ", weapon.getName());
        assertEquals("", weapon.getParam());
        assertEquals(120, weapon.getBaseValue());
        assertEquals(1, weapon.getFirstValue());
        assertEquals(3, weapon.getSecondValue(0));
        assertEquals(0, weapon.getCategory());
        Equipment chest = Equipment.create((short)1, (short)3);
        assertEquals("b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 3 ", chest.getName());
        assertEquals("2", chest.getParam());
        assertEquals(150, chest.getBaseValue());
        assertEquals(2, chest.getCategory());
        // getStats returns the table row itself, unlike the copy in stats.
        assertSame(ItemData.itemStats[3], chest.getStats());
        Equipment gold = Equipment.create((short)2, (short)0);
        assertEquals("v\u00E0ng ", gold.getName());
        // Gold's 1, 5, 2 and 3 come from miscValues columns 0, 1, 2 and 6, so each lookup picks
        // its column by type.
        assertEquals(1, gold.getBaseValue());
        assertEquals(5, gold.getCategory());
        assertEquals(2, gold.getSecondValue(0));
        assertEquals(3, gold.getFirstValue());
        assertSame(ItemData.miscStats[0], gold.getStats());
        // Type 3 matches no table: texts fall back to fixed strings, numbers to -1 and getStats to
        // null.
        Equipment unknown = Equipment.create((short)3, (short)0);
        assertEquals("kh\u00F4ng m\u1EC7nh danh ", unknown.getName());
        assertEquals("k\u00F4 mi\u00EAu t\u1EA3 ", unknown.getParam());
        assertEquals(-1, unknown.getFirstValue());
        assertEquals(-1, unknown.getSecondValue(0));
        assertEquals(-1, unknown.getCategory());
        assertEquals(0, unknown.getBaseValue());
        assertEquals(-1, Equipment.create((short)4, (short)0).getBaseValue());
        assertNull(unknown.getStats());
    }

    @Test
    public void itemsCompareByName()
    {
        Equipment weapon = Equipment.create((short)0, (short)0);
        Equipment raised = Equipment.create((short)0, (short)0);
        raised.state[4] = 5;
        raised.state[7] = 40;
        Equipment armour = Equipment.create((short)0, (short)1);
        // Equality follows the name alone, so level and bonus differences are ignored; a String
        // holding the same name is still not equal.
        assertTrue(weapon.equals(raised));
        assertTrue(Equipment.isSameItem(weapon, raised));
        assertFalse(weapon.equals(armour));
        assertFalse(Equipment.isSameItem(weapon, armour));
        assertFalse(weapon.equals(weapon.getName()));
    }

    @Test
    public void statsTextListsPositiveStats()
    {
        // Only positive stats are listed: the armour's -1 at stat 7 is left out, and stat 10 gets
        // a percent sign.
        assertEquals("ph\u00F2ng ng\u1EF1+8&to\u00E0n th\u00E2n ph\u00F2ng ng\u1EF1+5%&", Equipment.create((short)0, (short)1).getStatsText());
        assertEquals("sinh m\u1EA1ng tr\u1ECB gi\u00E1 +50&", Equipment.create((short)1, (short)0).getStatsText());
    }

    @Test
    public void groupListsEquipmentThenItemsThenMisc()
    {
        // Four entries, 1 + 2 + 1 from the three group tables, in that order.
        Equipment group[] = Equipment.createGroup((byte)2);
        short types[] = {0, 1, 1, 2};
        short indices[] = {2, 0, 7, 0};
        assertEquals(types.length, group.length);
        for(int i = 0; i < group.length; i++)
        {
            assertEquals(types[i], group[i].getType());
            assertEquals(indices[i], group[i].getIndex());
        }
    }

    @Test
    public void describeBothLayouts()
    {
        Equipment weapon = Equipment.create((short)0, (short)0);
        // No bonus yet, so no bonus line; the 3 is the second value, equipmentValues[0][2].
        assertEquals("ki\u1EBFm s\u1EAFt   c\u1EA7n c\u1EA5p3 thanh ki\u1EBFm r\u00E8n b\u1EB1ng s\u1EAFt ", weapon.describe(false));
        assertEquals("c\u1EA7n c\u1EA5p b\u1EADc3&thanh ki\u1EBFm r\u00E8n b\u1EB1ng s\u1EAFt &" + weapon.getStatsText(), weapon.describe(true));
        // state[7] is the bonus percent and state[8] picks which of three lines is shown; kind 0
        // shows state[9], 10, and kind 2 shows state[10], 5.
        weapon.state[7] = 50;
        weapon.state[9] = 10;
        weapon.state[10] = 5;
        weapon.state[8] = 0;
        assertTrue(weapon.describe(true).contains("th\u1EDDi gian : 10gi\u00E2y & m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : 15&"));
        assertTrue(weapon.describe(false).contains("k\u00E9o d\u00E0i : 10gi\u00E2y   m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : 15 "));
        weapon.state[8] = 1;
        // Kind 1 shows a single figure, 60 for attack 30 and bonus 50.
        assertTrue(weapon.describe(true).contains("t\u1EA1o th\u00E0nh 60b\u1ECB th\u01B0\u01A1ng h\u1EA1i . &"));
        weapon.state[8] = 2;
        assertTrue(weapon.describe(true).contains("th\u1EDDi gian : 5gi\u00E2y & m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : 15&"));
        // With attack 1 the kind-2 figure drops to 0, while kind 0 still shows 1.
        weapon.stats[4] = 1;
        assertTrue(weapon.describe(true).endsWith("t\u1ED5n th\u01B0\u01A1ng : 0&" + "thanh ki\u1EBFm r\u00E8n b\u1EB1ng s\u1EAFt &" + weapon.getStatsText()));
        weapon.state[8] = 0;
        assertTrue(weapon.describe(true).contains("t\u1ED5n th\u01B0\u01A1ng : 1&"));

        Equipment armour = Equipment.create((short)0, (short)1);
        armour.state[7] = 50;
        assertEquals("c\u1EA7n c\u1EA5p b\u1EADc2& tr\u1EEB t\u1ED1c \u0111\u1ED9 di chuy\u1EC3n th\u00EC t\u1EA5t c\u1EA3 \u0111\u1EC1u gia t\u0103ng50%&\u00E1o gi\u00E1p l\u00E0m b\u1EB1ng da th\u00FA &" + armour.getStatsText(), armour.describe(true));

        Equipment potion = Equipment.create((short)1, (short)0);
        // Potions start with two spaces, and the layouts differ only in the separator: & for true,
        // a space for false.
        assertEquals("  b\u00ECnh thu\u1ED1c h\u1ED3i m\u00E1u &h\u1ED3i ph\u1EE5c sinh m\u1EA1ng tr\u1ECB gi\u00E1 ", potion.describe(true));
        assertEquals("  b\u00ECnh thu\u1ED1c h\u1ED3i m\u00E1u  h\u1ED3i ph\u1EE5c sinh m\u1EA1ng tr\u1ECB gi\u00E1 ", potion.describe(false));
        assertEquals("c\u00F4ng k\u00EDch th\u1EA1ch   d\u00F9ng \u0111\u1EC3 th\u0103ng c\u1EA5p v\u0169 kh\u00ED ", Equipment.create((short)1, (short)7).describe(true));

        String chest = Equipment.create((short)1, (short)3).describe(true);
        // The parameter "2" picks group 2, whose four names are listed one by one.
        assertTrue(chest.startsWith("& m\u1EDF ra b\u1EA3o r\u01B0\u01A1ng ng\u1EABu nhi\u00EAn l\u1EA5y \u0111\u01B0\u1EE3c nh\u00F3m v\u1EADt ph\u1EA9m : & nh\u1EABn b\u1EA1c & b\u00ECnh thu\u1ED1c h\u1ED3i m\u00E1u & c\u00F4ng k\u00EDch th\u1EA1ch & v\u00E0ng &  h\u01A1n n\u1EEFa"));
        // The text ends with the 30% and 61% figures, then the chest description.
        assertTrue(chest.endsWith("gia t\u0103ng30%\u523061%&b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t &"));
    }

    @Test
    public void bonusScalesEveryStatButSpeed()
    {
        // applyBonus is random, so twenty draws check ranges and the formula rather than fixed
        // values.
        for(int n = 0; n < 20; n++)
        {
            Equipment weapon = Equipment.create((short)0, (short)0);
            weapon.applyBonus(1);
            int bonus = weapon.state[7];
            assertTrue(bonus >= 40 && bonus <= 80);
            for(int i = 0; i < 12; i++)
            {
                short base = ItemData.equipmentStats[0][i];
                // Stat 7 is never scaled; every other stat becomes base * (bonus + 100) / 100, so
                // with bonus 50 attack 30 becomes 45 and stat 6 becomes 2 * 150 / 100 = 3.
                assertEquals(i == 7 ? base : base * (bonus + 100) / 100, weapon.stats[i]);
            }
            assertTrue(weapon.state[8] >= 0 && weapon.state[8] <= 2);
            assertEquals(10, weapon.state[9]);
            assertEquals(5, weapon.state[10]);
        }
        Equipment armour = Equipment.create((short)0, (short)1);
        // applyBonus(3) on armour gives 30 to 50, and the armour gets 0 in state[9] and state[10].
        armour.applyBonus(3);
        assertTrue(armour.state[7] >= 30 && armour.state[7] <= 50);
        assertEquals(-1, armour.stats[7]);
        assertEquals(0, armour.state[9]);
        assertEquals(0, armour.state[10]);
    }

    @Test
    public void upgradePanelShowsGemsAndProgress()
    {
        Equipment weapon = give(0, 0);
        give(1, 7);
        give(1, 7);
        give(1, 8);
        // Tips show one upgrade's gain: +10% for the weapon, +4 for the armour, +2% for equipment
        // row 2.
        assertEquals("c\u00F4ng k\u00EDch +10% ", weapon.getTip());
        // Only matching gems are counted: 2 attack gems, not the defence gem; 0/9 and 30 come from
        // a fresh level-1 weapon with attack 30.
        assertEquals("c\u00F3 c\u00F4ng k\u00EDch th\u1EA1ch 2\u4E2A&\u0111\u00E3 v\u00E2y quanh b\u1EA3o th\u1EA1ch 0/9\u4E2A&tr\u01B0\u1EDBc m\u1EB7t c\u00F4ng k\u00EDch v\u00EC 30", weapon.describeProgress());
        assertEquals("ph\u00F2ng ng\u1EF1 +4 ", Equipment.create((short)0, (short)1).getTip());
        assertEquals("b\u1EA1o k\u00EDch +2% ", Equipment.create((short)0, (short)2).getTip());
        Equipment chest = Equipment.create((short)1, (short)3);
        assertEquals("b\u1EA3o r\u01B0\u01A1ng th\u0103ng c\u1EA5p", chest.getTip());
        assertEquals("c\u00F3 b\u1EA3o r\u01B0\u01A1ng chi th\u1EA1ch 0\u4E2A&\u0111\u00E3 v\u00E2y quanh b\u1EA3o th\u1EA1ch 2/5\u4E2A&tr\u01B0\u1EDBc m\u1EB7t b\u1EA3o r\u01B0\u01A1ng c\u1EA5p b\u1EADc v\u00EC 3c\u1EA5p ", chest.describeProgress());
    }

    @Test
    public void upgradeTakesAGemAndRaisesTheStat()
    {
        Equipment weapon = give(0, 0);
        weapon.state[6] = 1;
        Equipment attackGem = give(1, 7);
        give(1, 7);
        // On success one attack gem is spent, level 1 becomes 2, and attack 30 becomes 33, the
        // +10% the tip showed.
        assertEquals(2, weapon.upgrade());
        assertEquals(2, weapon.state[4]);
        assertEquals(33, weapon.stats[4]);
        assertEquals(1, player.countItem(attackGem));
        // upgrade rebuilt totals, which hold only the equipped weapon.
        assertArrayEquals(weapon.stats, player.totals);

        Equipment armour = give(0, 1);
        Equipment defenceGem = give(1, 8);
        // Armour takes the defence gem, row 8: stat 5 goes from 8 to 12, the tip's +4.
        assertEquals(2, armour.upgrade());
        assertEquals(12, armour.stats[5]);
        assertEquals(0, player.countItem(defenceGem));
        // The armour is not equipped, so totals still equal the weapon's stats alone.
        assertArrayEquals(weapon.stats, player.totals);

        Equipment ring = give(0, 2);
        ring.state[6] = 1;
        give(1, 9);
        assertEquals(2, ring.upgrade());
        assertEquals(7, ring.stats[6]);
        // totals[6] is the weapon's 2 plus the ring's new 7 = 9.
        assertEquals(9, player.totals[6]);
    }

    @Test
    public void chestUpgradeLeavesTheNextTier()
    {
        Equipment chest = give(1, 1);
        Equipment chestGem = give(1, 10);
        Equipment attackGem = give(1, 7);
        // The chest gem is spent and the tier-1 chest is swapped for a new item row 2; the
        // unrelated attack gem stays.
        assertEquals(2, chest.upgrade());
        assertEquals(0, player.countItem(chest));
        assertEquals(1, player.countItem(Equipment.create((short)1, (short)2)));
        assertEquals(0, player.countItem(chestGem));
        assertEquals(1, player.countItem(attackGem));
        assertEquals(2, player.inventory.size());
    }

    @Test
    public void upgradeRefusesAtMaxOrWithoutAGem()
    {
        Equipment weapon = give(0, 0);
        Equipment defenceGem = give(1, 8);
        // Only a defence gem is held and the weapon needs row 7, so upgrade returns 1 and changes
        // nothing.
        assertEquals(1, weapon.upgrade());
        assertEquals(1, weapon.state[4]);
        assertEquals(30, weapon.stats[4]);
        Equipment attackGem = give(1, 7);
        weapon.state[4] = 10;
        // At level 10, upgrade returns 0 and keeps the attack gem it would have used.
        assertEquals(0, weapon.upgrade());
        assertEquals(10, weapon.state[4]);
        assertEquals(30, weapon.stats[4]);
        assertEquals(1, player.countItem(attackGem));
        assertEquals(1, player.countItem(defenceGem));

        Equipment chest = give(1, 1);
        assertEquals(1, chest.upgrade());
        assertEquals(1, player.countItem(chest));
        Equipment top = give(1, 6);
        Equipment chestGem = give(1, 10);
        // Row 6 is the last chest tier, so even with a chest gem upgrade returns 0 and spends
        // nothing.
        assertEquals(0, top.upgrade());
        assertEquals(1, player.countItem(top));
        assertEquals(1, player.countItem(chestGem));
    }
}
