/*
 * Maps verification code purposes to the int codes stored with each constant.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VerifyCodeTypeEnum
{
    UNKNOWN(-1),
    REGIST(0),
    RESETPSWD(1),
    BIND(2),
    BIND_ACCOUNT(8);

    private int value;

    private VerifyCodeTypeEnum(int value)
    {
        this.value = value;
    }

    /**
     * Only 0, 1 and 2 map to named constants here; any other value, -1 included, gives UNKNOWN.
     */
    public static VerifyCodeTypeEnum valueOfInt(int value)
    {
        switch (value)
        {
            case 0:
                return REGIST;
            case 1:
                return RESETPSWD;
            case 2:
                return BIND;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Returns the code given in the constant's declaration, such as 8 for BIND_ACCOUNT.
     */
    public int intValue()
    {
        return value;
    }
}
