// The item tables hold a small set of rows: enough for every lookup, description and upgrade.
public final class ItemData
{
    
    
    
    // {name, description, parameter}
    public static final String equipmentTexts[][] = {
        {
            "ki\u1EBFm s\u1EAFt ", "thanh ki\u1EBFm r\u00E8n b\u1EB1ng s\u1EAFt ", ""
        }, {
            "\u00E1o gi\u00E1p da ", "\u00E1o gi\u00E1p l\u00E0m b\u1EB1ng da th\u00FA ", ""
        }, {
            "nh\u1EABn b\u1EA1c ", "chi\u1EBFc nh\u1EABn l\u00E0m b\u1EB1ng b\u1EA1c ", ""
        }
    };
    
    
    
    // the 12 stats in statNames' order
    public static final short equipmentStats[][] = {
        {
            0, 0, 0, 0, 30, 0, 2, 3, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 8, 0, -1, 0, 0, 5, 0
        }, {
            0, 20, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0
        }
    };
    
    
    
    // [0] base value, [1] first value, [2] second value, [3] category
    public static final short equipmentValues[][] = {
        {
            120, 1, 3, 0
        }, {
            90, 1, 2, 1
        }, {
            150, 1, 5, 4
        }
    };
    
    
    
    // a potion, the chests of tiers 0 to 5 (parameter: the tier), then the gems (parameter: the slot)
    public static final String itemTexts[][] = {
        {
            "b\u00ECnh thu\u1ED1c h\u1ED3i m\u00E1u ", "h\u1ED3i ph\u1EE5c sinh m\u1EA1ng tr\u1ECB gi\u00E1 ", ""
        }, {
            "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 1 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t ", "0"
        }, {
            "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 2 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t ", "1"
        }, {
            "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 3 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t ", "2"
        }, {
            "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 4 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t ", "3"
        }, {
            "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 5 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t ", "4"
        }, {
            "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p 6 ", "b\u1EA3o r\u01B0\u01A1ng c\u1EA5p c\u00E0ng cao , v\u1EADt ph\u1EA9m c\u00E0ng t\u1ED1t ", "5"
        }, {
            "c\u00F4ng k\u00EDch th\u1EA1ch ", "d\u00F9ng \u0111\u1EC3 th\u0103ng c\u1EA5p v\u0169 kh\u00ED ", "0"
        }, {
            "ph\u00F2ng ng\u1EF1 th\u1EA1ch ", "d\u00F9ng \u0111\u1EC3 th\u0103ng c\u1EA5p gi\u00E1p ", "1"
        }, {
            "b\u1EA1o k\u00EDch th\u1EA1ch ", "d\u00F9ng \u0111\u1EC3 th\u0103ng c\u1EA5p trang s\u1EE9c ", "2"
        }, {
            "b\u1EA3o r\u01B0\u01A1ng chi th\u1EA1ch ", "d\u00F9ng \u0111\u1EC3 th\u0103ng c\u1EA5p b\u1EA3o r\u01B0\u01A1ng ", "3"
        }
    };
    
    
    
    /**
     * Rows follow the same order as itemTexts and itemValues, so one index reads all three tables.
     * Only the potion row carries a stat, the 50 at stat 0 that its stats text prints; chests and
     * gems add nothing to totals. create gives each item its own copy of a row, so an item's stats
     * can change while this table stays fixed, but getStats returns the row itself.
     */
    public static final short itemStats[][] = {
        {
            50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }, {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }
    };
    
    
    
    // [0] base value, [1] first value, [2] second value, [3] category: 0 potion, 2 chest, 4 gem
    public static final short itemValues[][] = {
        {
            10, 1, 1, 0
        }, {
            50, 1, 1, 2
        }, {
            100, 1, 1, 2
        }, {
            150, 1, 1, 2
        }, {
            200, 1, 1, 2
        }, {
            250, 1, 1, 2
        }, {
            300, 1, 1, 2
        }, {
            30, 1, 1, 4
        }, {
            30, 1, 1, 4
        }, {
            30, 1, 1, 4
        }, {
            60, 1, 1, 4
        }
    };
    
    
    
    /**
     * Misc rows are type 2, and gold at index 0 is the only row, so 0 is the only valid misc
     * index; its parameter column is empty. Types 3 and up read none of these tables and get fixed
     * fallback texts instead.
     */
    public static final String miscTexts[][] = {
        {
            "v\u00E0ng ", "ti\u1EC1n d\u00F9ng \u0111\u1EC3 mua v\u1EADt ph\u1EA9m ", ""
        }
    };
    
    
    
    /**
     * All zeros, so gold never changes a player's totals; its item copy starts as twelve zeros
     * too.
     */
    public static final short miscStats[][] = {
        {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        }
    };
    
    
    
    // [0] base value, [1] category, [2] second value, [6] first value
    public static final short miscValues[][] = {
        {
            1, 5, 2, 0, 0, 0, 3
        }
    };
    
    
    
    // one row a group, the group of the chest of that tier: rows of equipment, item and misc indices
    public static final short groupEquipment[][] = {
        {
            0
        }, {
            1
        }, {
            2
        }, {
            0, 1
        }, {
            1, 2
        }, {
            0, 1, 2
        }
    };
    
    
    
    /**
     * Indexed by group, the same index as groupEquipment and groupMisc, and a chest's parameter
     * text picks the group. For group 2, createGroup reads groupEquipment[2] = {2}, groupItems[2]
     * = {0, 7} and groupMisc[2] = {0}, giving four items in that order: equipment row 2, item rows
     * 0 and 7, then gold. Indices here are itemTexts rows, so 0 is the potion and 7 to 10 are
     * gems.
     */
    public static final short groupItems[][] = {
        {
            0
        }, {
            0
        }, {
            0, 7
        }, {
            8
        }, {
            9
        }, {
            10
        }
    };
    
    
    
    /**
     * Every group ends with gold. There are six rows, one for each chest parameter 0 to 5; the
     * three group tables need the same number of rows, since one group index reads all three.
     */
    public static final short groupMisc[][] = {
        {
            0
        }, {
            0
        }, {
            0
        }, {
            0
        }, {
            0
        }, {
            0
        }
    };
}
