/*
 * Wraps one catalog entry, chosen by a type code and a row index, together with its own level,
 * bonus fields and stat copy. Type codes 0, 1 and 2 pick the equipment, item and misc tables in
 * ItemData, and the text and value getters read column data from the chosen row. create fills an
 * instance, and createGroup builds every entry of a numbered group. The describe methods assemble
 * display strings, mostly with '&' as a separator. applyBonus and upgrade change the instance and,
 * through Game.players[0], the first player's inventory: a matching upgrade gem is found by
 * category 4 and a param equal to the slot index, and one gem is consumed per successful upgrade.
 */
import java.util.Enumeration;

public final class Equipment
{
    
    
    
    // [0] type, [1] index, [3] packed id, [4] level, [5] max level, [6] equipped flag,
    // [7] bonus percent, [8] effect kind, [9] poison seconds, [10] freeze seconds
    public short state[] = new short[12];
    
    
    
    /**
     * Per-instance stat values. create copies the catalog row in for types 0 and 1. applyBonus
     * scales it, and upgrade raises slot 4, 5 or 6 in place. getStats hands this array out only
     * for type 0.
     */
    public short stats[] = new short[12];
    
    
    
    /**
     * Twelve labels, one for each stat slot. getStatsText walks this array, so its length decides
     * how many catalog stat columns are read.
     */
    private String statNames[] = {
        "sinh m\u1EA1ng tr\u1ECB gi\u00E1 ", "l\u1EDBn nh\u1EA5t sinh m\u1EA1ng tr\u1ECB gi\u00E1 ", "th\u1EC3 l\u1EF1c tr\u1ECB gi\u00E1 ", "l\u1EDBn nh\u1EA5t th\u1EC3 l\u1EF1c tr\u1ECB gi\u00E1 ", "c\u00F4ng k\u00EDch ", "ph\u00F2ng ng\u1EF1", "b\u1EA1o k\u00EDch ", "t\u1ED1c \u0111\u1ED9 di \u0111\u1ED9ng ", "k\u1EF7 x\u1EA3o tr\u1ECB gi\u00E1 ", "c\u00F4ng k\u00EDch ", "to\u00E0n th\u00E2n ph\u00F2ng ng\u1EF1", "kinh nghi\u1EC7m "
    };
    
    
    /**
     * Leaves every field zero, so an instance not built through create acts as equipment row 0
     * with level 0 and an id of 0.
     */
    public Equipment()
    {
    }
    
    
    public final short getType()
    {
        return state[((int) (0))];
    }
    
    
    public final short getIndex()
    {
        return state[((int) (1))];
    }
    
    
    /**
     * Takes column 0 of the text row for the type, or a fixed fallback for any other type code. An
     * index outside the table throws ArrayIndexOutOfBoundsException. equals and isSameItem compare
     * instances through this string.
     */
    public final String getName()
    {
        StringBuffer b = new StringBuffer();
        switch(state[((int) (0))])
        {
            case 0:
                b.append(ItemData.equipmentTexts[state[((int) (1))]][0]);
                break;

            case 1:
                b.append(ItemData.itemTexts[state[((int) (1))]][0]);
                break;

            case 2:
                b.append(ItemData.miscTexts[state[((int) (1))]][0]);
                break;

            default:
                b.append("kh\u00F4ng m\u1EC7nh danh ");
                break;
        }
        return b.toString();
    }
    
    
    /**
     * Column 1 of the same text rows. Type 3 and any other code fall through to the fallback
     * string.
     */
    private String getDescription()
    {
        switch(state[((int) (0))])
        {
            case 0:
                return ItemData.equipmentTexts[state[((int) (1))]][1];

            case 1:
                return ItemData.itemTexts[state[((int) (1))]][1];

            case 2:
                return ItemData.miscTexts[state[((int) (1))]][1];
        }
        return "k\u00F4 mi\u00EAu t\u1EA3 ";
    }
    
    
    /**
     * Reads the catalog stats, not this instance's stats array, so upgrades and bonuses never show
     * here. Type 0 reads equipmentStats, and every other type, including misc, reads itemStats.
     * Only positive values are listed, each as label, "+", value and "&". For example, a catalog
     * value of 15 in slot 4 adds statNames[4] + "+15&".
     */
    public final String getStatsText()
    {
        StringBuffer str = new StringBuffer();
        for(int i = 0; i < statNames.length; i++)
        {
            short value = 0;
            if(state[((int) (0))] == 0)
            {
                value = ItemData.equipmentStats[state[((int) (1))]][i];
            } else
            {
                value = ItemData.itemStats[state[((int) (1))]][i];
            }
            if(value > 0)
            {
                str.append(statNames[i]).append("+").append(value);
                // The percent sign depends on a full string match, and only the label at index 10
                // matches. Renaming that entry silently drops the sign.
                if(statNames[i].equals("to\u00E0n th\u00E2n ph\u00F2ng ng\u1EF1"))
                {
                    str.append("%");
                }
                str.append("&");
            }
        }
        return str.toString();
    }
    
    
    /**
     * Column 2 of the text row. Callers feed it to Integer.parseInt as a group number, a gem slot
     * or an item tier, so a non-numeric param throws NumberFormatException there.
     */
    public final String getParam()
    {
        switch(state[((int) (0))])
        {
            case 0:
                return ItemData.equipmentTexts[state[((int) (1))]][2];

            case 1:
                return ItemData.itemTexts[state[((int) (1))]][2];

            case 2:
                return ItemData.miscTexts[state[((int) (1))]][2];
        }
        return "k\u00F4 mi\u00EAu t\u1EA3 ";
    }
    
    
    /**
     * Types 0 and 1 use column 1 of their value rows, but misc uses column 6.
     */
    public final short getFirstValue()
    {
        switch(state[((int) (0))])
        {
            case 0:
                return ItemData.equipmentValues[state[((int) (1))]][1];

            case 1:
                return ItemData.itemValues[state[((int) (1))]][1];

            case 2:
                return ItemData.miscValues[state[((int) (1))]][6];
        }
        return -1;
    }
    
    
    /**
     * Column 3 for types 0 and 1, column 1 for misc, and -1 otherwise. The category picks
     * describe's layout for type 1 and the slot index for other types, and category 4 marks an
     * upgrade gem in findUpgradeItem.
     */
    public final short getCategory()
    {
        switch(state[((int) (0))])
        {
            case 0:
                return ItemData.equipmentValues[state[((int) (1))]][3];

            case 1:
                return ItemData.itemValues[state[((int) (1))]][3];

            case 2:
                return ItemData.miscValues[state[((int) (1))]][1];
        }
        return -1;
    }
    
    
    
    /**
     * Column 0 of the value row. Type 3 yields 0, and any other unknown type yields -1.
     */
    public final short getBaseValue()
    {
        switch(state[((int) (0))])
        {
            case 0:
                return ItemData.equipmentValues[state[((int) (1))]][0];

            case 1:
                return ItemData.itemValues[state[((int) (1))]][0];

            case 2:
                return ItemData.miscValues[state[((int) (1))]][0];

            case 3:
                return 0;
        }
        return -1;
    }
    
    
    /**
     * Equality is by display name alone, so two copies of the same catalog row compare equal even
     * with different levels or bonuses.
     */
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof Equipment))
        {
            return false;
        }
        // Both branches of the inner test give the same result as the test itself: identity or
        // matching names.
        if(this == obj || getName().equals(((Equipment)obj).getName()))
        {
            return true;
        } else
        {
            return false;
        }
    }
    
    
    /**
     * The argument is never read, and the result is always column 2 of the value row. describe
     * prints this value right after its level label.
     */
    public final short getSecondValue(int type)
    {
        switch(state[((int) (0))])
        {
            case 0:
                return ItemData.equipmentValues[state[((int) (1))]][2];

            case 1:
                return ItemData.itemValues[state[((int) (1))]][2];

            case 2:
                return ItemData.miscValues[state[((int) (1))]][2];
        }
        return -1;
    }
    
    
    /**
     * Only type 0 returns the instance's own array. Types 1 and 2 return the catalog row itself,
     * so writing into that result changes the shared ItemData table for every instance. Other
     * types get null.
     */
    public final short[] getStats()
    {
        switch(state[((int) (0))])
        {
            case 0:
                return stats;

            case 1:
                return ItemData.itemStats[state[((int) (1))]];

            case 2:
                return ItemData.miscStats[state[((int) (1))]];
        }
        return null;
    }
    
    
    /**
     * Starting level 1 with a maximum of 10 for equipment, or 6 for items. Misc and other types
     * keep zeroed stats and level fields. For example, type 1 with index 5 packs to 1 << 12 | 5 =
     * 4101. An index above 4095 would spill into the type bits.
     */
    public static Equipment create(short type, short index)
    {
        Equipment instance = new Equipment();
        instance.state[((int) (0))] = type;
        instance.state[((int) (1))] = index;
        // id keeps the type in the upper bits and the index in the lower 12 bits
        instance.state[3] = (short)(type << 12 | index);
        if(instance.state[((int) (0))] == 0)
        {
            // Copies stats.length (12) values, so each catalog row needs at least 12 entries or
            // arraycopy throws.
            System.arraycopy(ItemData.equipmentStats[instance.state[((int) (1))]], 0, instance.stats, 0, instance.stats.length);
            instance.state[4] = 1;
            instance.state[5] = 10;
        } else
        if(instance.state[((int) (0))] == 1)
        {
            System.arraycopy(ItemData.itemStats[instance.state[((int) (1))]], 0, instance.stats, 0, instance.stats.length);
            instance.state[4] = 1;
            instance.state[5] = 6;
        }
        return instance;
    }
    
    
    /**
     * Packed id that the player's removeItem calls take as a key.
     */
    public final short getId()
    {
        return state[3];
    }
    
    
    /**
     * Name-based, like equals. A null argument throws NullPointerException.
     */
    public static final boolean isSameItem(Equipment a, Equipment b)
    {
        return a.getName().equals(b.getName());
    }
    
    
    /**
     * Builds fresh instances from the group's three index lists, with equipment first, then items,
     * then misc. A group whose lists are all empty gives an empty array. A group number with no
     * row throws ArrayIndexOutOfBoundsException.
     */
    public static final Equipment[] createGroup(byte group)
    {
        int equipmentCount = ItemData.groupEquipment[group].length;
        int itemCount = ItemData.groupItems[group].length;
        int miscCount = ItemData.groupMisc[group].length;
        int count = 0;
        Equipment result[] = new Equipment[equipmentCount + itemCount + miscCount];
        for(int i = 0; i < equipmentCount; i++)
        {
            result[count++] = create((short)0, ItemData.groupEquipment[group][i]);
        }
        for(int i = 0; i < itemCount; i++)
        {
            result[count++] = create((short)1, ItemData.groupItems[group][i]);
        }
        for(int i = 0; i < miscCount; i++)
        {
            result[count++] = create((short)2, ItemData.groupMisc[group][i]);
        }
        return result;
    }
    // per level: minimum bonus percent and size of the random extra range
    private static final int upgradeRanges[][] = {
        {
            50, 41
        }, {
            40, 41
        }, {
            30, 31
        }, {
            30, 21
        }, {
            30, 26
        }, {
            30, 31
        }
    };
    /**
     * gemNames, statLabels and upgradeTexts are each indexed by getSlotIndex, so each needs four
     * entries for slots 0 to 3.
     */
    private static String gemNames[] = {
        "c\u00F4ng k\u00EDch th\u1EA1ch ", "ph\u00F2ng ng\u1EF1 th\u1EA1ch ", "b\u1EA1o k\u00EDch th\u1EA1ch ", "b\u1EA3o r\u01B0\u01A1ng chi th\u1EA1ch ", 
    };
    private static String statLabels[] = {
        "c\u00F4ng k\u00EDch ", "ph\u00F2ng ng\u1EF1", "b\u1EA1o k\u00EDch t\u1EF7 s\u1ED1 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p b\u1EADc "
    };
    private static String upgradeTexts[] = {
        "c\u00F4ng k\u00EDch +10% ", "ph\u00F2ng ng\u1EF1 +4 ", "b\u1EA1o k\u00EDch +2% ", "b\u1EA3o r\u01B0\u01A1ng th\u0103ng c\u1EA5p"
    };
    /**
     * Three public texts indexed 0 to 2.
     */
    public static final String messages[] = {
        "v\u0169 kh\u00ED \u0111\u00E3 \u0111\u1EBFn cao nh\u1EA5t , kh\u00F4ng th\u1EC3 th\u0103ng c\u1EA5p . ", "b\u1EA3o th\u1EA1ch ch\u01B0a \u0111\u1EE7 , kh\u00F4ng th\u1EC3 th\u0103ng c\u1EA5p . ", "ch\u00FAc m\u1EEBngi , th\u0103ng c\u1EA5p th\u00E0nh c\u00F4ng ! "
    };
    
    
    /**
     * flag true gives a multi-line layout split by '&' and, for equipment, appends the catalog
     * stats text. flag false gives a single line using double spaces. Only type 0, and type 1
     * through its category switch, add text. Other types return an empty string.
     */
    final String describe(boolean flag)
    {
        StringBuffer desc = new StringBuffer();
        switch(state[((int) (0))])
        {
            case 0:
                if(flag)
                {
                    desc.append("c\u1EA7n c\u1EA5p b\u1EADc");
                    desc.append(getSecondValue(2));
                    // state[7] stays 0 until applyBonus runs, so only bonused equipment prints the
                    // percent and effect lines.
                    if(state[7] != 0)
                    {
                        desc.append("& tr\u1EEB t\u1ED1c \u0111\u1ED9 di chuy\u1EC3n th\u00EC t\u1EA5t c\u1EA3 \u0111\u1EC1u gia t\u0103ng");
                        desc.append(state[7]);
                        desc.append("%");
                        // Category 0 is the only case where applyBonus fills the effect fields
                        // state[8] to state[10]. Other categories skip the effect text.
                        if(ItemData.equipmentValues[state[((int) (1))]][3] == 0)
                        {
                            switch(state[8])
                            {
                                case 0:
                                    desc.append("& ph\u1EE5 th\u00EAm \u0111\u1ED9c hi\u1EC7u qu\u1EA3 , khi\u1EBFn cho \u0111\u1ECBch nh\u00E2n b\u1ECB k\u00E9o d\u00E0i t\u1ED5n th\u01B0\u01A1ng , t\u1EF7 l\u1EC7 : ");
                                    desc.append(state[7]);
                                    desc.append("%");
                                    desc.append("& th\u1EDDi gian : ");
                                    desc.append(state[9]);
                                    desc.append("gi\u00E2y ");
                                    desc.append("& m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : ");
                                    // Per-second poison damage is attack times bonus percent over
                                    // 100, with a floor of 1. For example, attack 30 with bonus 50
                                    // gives 15, and attack 1 with bonus 50 gives 0, which prints
                                    // as 1.
                                    desc.append((stats[4] * state[7]) / 100 != 0 ? (stats[4] * state[7]) / 100 : 1);
                                    break;

                                case 1:
                                    desc.append("& ph\u1EE5 th\u00EAm n\u1ED5 tung hi\u1EC7u qu\u1EA3 , trong nh\u00E1y m\u1EAFt n\u00E2ng cao t\u1ED5n th\u01B0\u01A1ng , t\u1EF7 l\u1EC7 : ");
                                    desc.append(state[7]);
                                    desc.append("& t\u1EA1o th\u00E0nh ");
                                    // The shift shows the burst damage as double the current
                                    // attack.
                                    desc.append(stats[4] << 1);
                                    desc.append("b\u1ECB th\u01B0\u01A1ng h\u1EA1i . ");
                                    break;

                                case 2:
                                    desc.append("& ph\u1EE5 th\u00EAm \u0111\u00F3ng b\u0103ng hi\u1EC7u qu\u1EA3 , t\u1EF7 l\u1EC7 nh\u1EA5t \u0111\u1ECBnh khi\u1EBFn cho \u0111\u1ECBch nh\u00E2n \u0111\u00F3ng b\u0103ng , t\u1EF7 l\u1EC7 : ");
                                    desc.append(state[7]);
                                    desc.append("& th\u1EDDi gian : ");
                                    desc.append(state[10]);
                                    desc.append("gi\u00E2y ");
                                    desc.append("& m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : ");
                                    // Unlike the poison case, this has no floor of 1, so a small
                                    // attack can print 0.
                                    desc.append((stats[4] * state[7]) / 100);
                                    break;
                            }
                        }
                    }
                    desc.append("&");
                    desc.append(getDescription());
                    desc.append("&");
                    desc.append(getStatsText());
                } else
                {
                    desc.append(getName());
                    desc.append("  c\u1EA7n c\u1EA5p");
                    desc.append(getSecondValue(2));
                    if(state[7] != 0)
                    {
                        desc.append("  tr\u1EEB t\u1ED1c \u0111\u1ED9 di chuy\u1EC3n th\u00EC t\u1EA5t c\u1EA3 \u0111\u1EC1u gia t\u0103ng");
                        desc.append(state[7]);
                        desc.append("%");
                        if(ItemData.equipmentValues[state[((int) (1))]][3] == 0)
                        {
                            switch(state[8])
                            {
                                case 0:
                                    desc.append("  ph\u1EE5 th\u00EAm \u0111\u1ED9c hi\u1EC7u qu\u1EA3 , khi\u1EBFn cho \u0111\u1ECBch nh\u00E2n b\u1ECB k\u00E9o d\u00E0i t\u1ED5n th\u01B0\u01A1ng , t\u1EF7 l\u1EC7 : ");
                                    desc.append(state[7]);
                                    desc.append("%");
                                    desc.append("  k\u00E9o d\u00E0i : ");
                                    desc.append(state[9]);
                                    desc.append("gi\u00E2y ");
                                    desc.append("  m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : ");
                                    // Same formula and floor of 1 as the multi-line layout above.
                                    desc.append((stats[4] * state[7]) / 100 != 0 ? (stats[4] * state[7]) / 100 : 1);
                                    break;

                                case 1:
                                    desc.append("  ph\u1EE5 th\u00EAm n\u1ED5 tung hi\u1EC7u qu\u1EA3 , trong nh\u00E1y m\u1EAFt n\u00E2ng cao t\u1ED5n th\u01B0\u01A1ng , t\u1EF7 l\u1EC7 : ");
                                    desc.append(state[7]);
                                    desc.append("  t\u1EA1o th\u00E0nh ");
                                    desc.append(stats[4] << 1);
                                    desc.append("b\u1ECB th\u01B0\u01A1ng h\u1EA1i . ");
                                    break;

                                case 2:
                                    desc.append("  ph\u1EE5 th\u00EAm \u0111\u00F3ng b\u0103ng hi\u1EC7u qu\u1EA3 , t\u1EF7 l\u1EC7 nh\u1EA5t \u0111\u1ECBnh khi\u1EBFn cho \u0111\u1ECBch nh\u00E2n \u0111\u00F3ng b\u0103ng , t\u1EF7 l\u1EC7 : ");
                                    desc.append(state[7]);
                                    desc.append("  k\u00E9o d\u00E0i : ");
                                    desc.append(state[10]);
                                    desc.append("gi\u00E2y ");
                                    desc.append("  m\u1ED7i gi\u00E2y t\u1ED5n th\u01B0\u01A1ng : ");
                                    desc.append((stats[4] * state[7]) / 100);
                                    break;
                            }
                        }
                    }
                    desc.append(" ");
                    desc.append(getDescription());
                }
                break;

            case 1:
                // Categories 1 and 4 print the name and description. Category 2 lists the contents
                // of a group and the bonus range. Any other category falls to default.
                switch(getCategory())
                {
                    default:
                        desc.append("  ");
                        desc.append(getName());
                        if(flag)
                        {
                            desc.append("&");
                        } else
                        {
                            desc.append(" ");
                        }
                        desc.append(getDescription());
                        break;

                    case 1:
                    case 4:
                        desc.append(getName());
                        desc.append("  ");
                        desc.append(getDescription());
                        break;

                    case 2:
                        if(flag)
                        {
                            desc.append("& m\u1EDF ra b\u1EA3o r\u01B0\u01A1ng ng\u1EABu nhi\u00EAn l\u1EA5y \u0111\u01B0\u1EE3c nh\u00F3m v\u1EADt ph\u1EA9m : ");
                            // The param is parsed as a group number and narrowed to byte. Each
                            // created entry adds only its name.
                            Equipment eq[] = createGroup((byte)Integer.parseInt(getParam()));
                            for(int i = 0; i < eq.length; i++)
                            {
                                desc.append("& ");
                                desc.append(eq[i].getName());
                            }

                            desc.append("&  h\u01A1n n\u1EEFa , tr\u1EEB t\u1ED1c \u0111\u1ED9 di chuy\u1EC3n th\u00EC t\u1EA5t c\u1EA3 \u0111\u1EC1u gia t\u0103ng");
                            // The same param indexes upgradeRanges, so it must be between 0 and 5.
                            // The range printed runs from the minimum to the minimum plus the
                            // extra size. For row 0 that is 50 and 91.
                            desc.append(upgradeRanges[Integer.parseInt(getParam())][0]);
                            desc.append("%\u5230");
                            desc.append(upgradeRanges[Integer.parseInt(getParam())][0] + upgradeRanges[Integer.parseInt(getParam())][1]);
                            desc.append("%");
                            desc.append("&");
                            desc.append(getDescription());
                            desc.append("&");
                            desc.append(getStatsText());
                        } else
                        {
                            desc.append("m\u1EDF ra b\u1EA3o r\u01B0\u01A1ng ng\u1EABu nhi\u00EAn l\u1EA5y \u0111\u01B0\u1EE3c nh\u00F3m v\u1EADt ph\u1EA9m : ");
                            Equipment eq[] = createGroup((byte)Integer.parseInt(getParam()));
                            for(int i = 0; i < eq.length; i++)
                            {
                                desc.append("  ");
                                desc.append(eq[i].getName());
                            }

                            desc.append("&  h\u01A1n n\u1EEFa , tr\u1EEB t\u1ED1c \u0111\u1ED9 di chuy\u1EC3n th\u00EC t\u1EA5t c\u1EA3 \u0111\u1EC1u gia t\u0103ng");
                            desc.append(upgradeRanges[Integer.parseInt(getParam())][0]);
                            desc.append("%\u5230");
                            desc.append(upgradeRanges[Integer.parseInt(getParam())][0] + upgradeRanges[Integer.parseInt(getParam())][1]);
                            desc.append("%");
                            desc.append(" ");
                            desc.append(getDescription());
                        }
                        break;
                }
                break;
        }
        return desc.toString();
    }
    
    
    /**
     * index picks a row of upgradeRanges, and the bonus is that row's minimum plus
     * RandomUtil.nextInt of its extra size. The row check on equipmentValues assumes a type-0
     * instance.
     */
    public final void applyBonus(int index)
    {
        int bonus = upgradeRanges[index][0] + RandomUtil.nextInt(upgradeRanges[index][1]);
        // every stat except movement speed (slot 7) grows by the bonus percent
        for(int i = 0; i < stats.length; i++)
        {
            if(i != 7)
            {
                // The math runs in int and truncates before the cast. Example: a stat of 20 with
                // bonus 60 becomes 20 * 160 / 100 = 32. Each call compounds on the already scaled
                // values.
                stats[i] = (short)(stats[i] * (bonus + 100) / 100);
            }
        }
        
        // Each call overwrites the stored percent, even though the stats compound across calls.
        state[7] = (short)bonus;
        
        // For category 0 only, the effect kind comes from RandomUtil.nextInt(3), and the durations
        // grow with index. For index 3, the poison lasts 10 + 2 * 5 = 20 seconds and the freeze 5
        // + 2 * 3 = 11 seconds.
        if(ItemData.equipmentValues[state[((int) (1))]][3] == 0)
        {
            state[8] = (short)RandomUtil.nextInt(3);
            state[9] = (short)(10 + (index - 1) * 5);
            state[10] = (short)(5 + (index - 1) * 3);
        }
    }
    
    
    /**
     * Scans the first player's inventory for an item of category 4 whose param parses to this
     * item's slot index, and returns null if there is none. When several match, the one returned
     * depends on the inventory's key enumeration order.
     */
    private Equipment findUpgradeItem()
    {
        Enumeration keys = Game.players[0].inventory.keys();
        while(keys.hasMoreElements())
        {
            Equipment item = (Equipment)Game.players[0].inventory.get(keys.nextElement());
            if(item.getCategory() == 4)
            {
                String param = item.getParam();
                // A null or empty param is skipped here, but any other non-numeric param throws
                // inside the loop.
                if(param != null && !"".equals(param))
                {
                    int index = Integer.parseInt(param);
                    if(index == getSlotIndex())
                    {
                        return item;
                    }
                }
            }
        }
        return null;
    }
    
    
    /**
     * Zero when no matching gem exists. Otherwise the player's count of that gem.
     */
    private int countUpgradeItems()
    {
        Equipment upgradeItem = findUpgradeItem();
        if(upgradeItem == null)
        {
            return 0;
        } else
        {
            return Game.players[0].countItem(upgradeItem);
        }
    }
    
    
    /**
     * Upgrade hint for this item's slot.
     */
    public final String getTip()
    {
        return upgradeTexts[getSlotIndex()];
    }
    
    
    /**
     * Items (type 1) always map to slot 3. Other types map by category: 0 to slot 0, 1 to 3 to
     * slot 1, 4 to slot 2, and anything else to slot 0. Slots 0 to 2 line up with stats slots 4, 5
     * and 6 in upgrade.
     */
    private int getSlotIndex()
    {
        int index = 0;
        if(state[((int) (0))] == 1)
        {
            index = 3;
        } else
        {
            switch(getCategory())
            {
                case 0:
                    index = 0;
                    break;

                case 1:
                case 2:
                case 3:
                    index = 1;
                    break;

                case 4:
                    index = 2;
                    break;

                default:
                    index = 0;
                    break;
            }
        }
        return index;
    }
    
    
    /**
     * Three '&'-terminated parts: gems owned, progress so far, and the current value for the slot.
     */
    public final String describeProgress()
    {
        StringBuffer desc = new StringBuffer();
        int slot = getSlotIndex();
        desc.append("c\u00F3 ").append(gemNames[slot]).append(countUpgradeItems()).append("\u4E2A&");
        // For items, progress is the param over max - 1. For other types, it is level - 1 over max
        // - 1, so equipment at level 3 with max 10 shows 2/9.
        desc.append("\u0111\u00E3 v\u00E2y quanh b\u1EA3o th\u1EA1ch ").append(slot == 3 ? Integer.parseInt(getParam()) : state[4] - 1).append("/").append(state[5] - 1).append("\u4E2A&");
        desc.append("tr\u01B0\u1EDBc m\u1EB7t ").append(statLabels[slot]).append("v\u00EC ");
        switch(slot)
        {
            case 0:
                desc.append(stats[4]);
                break;

            case 1:
                desc.append(stats[5]);
                break;

            case 2:
                desc.append(stats[6]);
                break;

            case 3:
                // An item's level is shown as its param plus 1.
                desc.append(Integer.parseInt(getParam()) + 1).append("c\u1EA5p ");
                break;
        }
        return desc.toString();
    }
    
    
    // returns 0 when already at max level, 1 when no upgrade gem is owned, 2 on success
    public final int upgrade()
    {
        // Items don't level in place. The owned item is swapped for the catalog row at index + 1,
        // and then one gem is consumed. With a max of 6, a param of 5 or more stops the swap.
        if(state[((int) (0))] == 1)
        {
            if(Integer.parseInt(getParam()) >= state[5] - 1)
            {
                return 0;
            }
            if(countUpgradeItems() == 0)
            {
                return 1;
            }
            // The old item is removed by its packed id before the replacement is added. The gem is
            // looked up again afterwards rather than reused from countUpgradeItems.
            Game.players[0].removeItem(state[3], 1);
            Equipment item = create((short)1, (short)(state[((int) (1))] + 1));
            Game.players[0].addItem(item, false);
            Equipment upgradeItem = findUpgradeItem();
            Game.players[0].removeItem(upgradeItem.state[3], 1);
            return 2;
        }
        // Equipment stops at its maximum level, which create sets to 10.
        if(state[4] >= state[5])
        {
            return 0;
        }
        if(countUpgradeItems() == 0)
        {
            return 1;
        }
        // The level rises before the stat change. The player's totals are recalculated only when
        // the equipped flag state[6] is 1.
        state[4]++;
        Game.players[0].refresh();
        int slot = getSlotIndex();
        switch(slot)
        {
            case 0:
                // Integer tenth, so attack 25 becomes 27, and any attack below 10 gains nothing.
                stats[4] += stats[4] / 10;
                if(state[6] == 1)
                {
                    Game.players[0].recalculate((byte)1);
                }
                break;

            case 1:
                stats[5] += 4;
                if(state[6] == 1)
                {
                    Game.players[0].recalculate((byte)1);
                }
                break;

            case 2:
                stats[6] += 2;
                if(state[6] == 1)
                {
                    Game.players[0].recalculate((byte)1);
                }
                break;

            default:
                System.out.println("trang b\u1ecb th\u0103ng c\u1ea5p xu\u1ea5t hi\u1ec7n d\u1ecb th\u01b0\u1eddng , xin/m\u1eddi ki\u1ec3m tra . ");
                break;
        }
        // countUpgradeItems was nonzero above, so this lookup finds the gem whose single copy is
        // removed here.
        Equipment upgradeItem = findUpgradeItem();
        Game.players[0].removeItem(upgradeItem.state[3], 1);
        return 2;
    }
}
