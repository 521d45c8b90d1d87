/*
 * Turns text into pinyin strings or initial letters through two separate lookups on each
 * character's GBK encoding. toFullPinyin and toMixedPinyin reduce a character to an int with
 * charToCode. codeToPinyin then scans PINYIN_MAP, whose entries the static block inserts in
 * ascending code order, for the last syllable whose start code is not above that int. getInitials
 * instead passes each non-ASCII character to charToInitial, and bytesToInitial folds its two GBK
 * bytes into a number that is searched among the INITIAL_CODES intervals. PINYIN_MAP is public
 * static state built once at class load, and every pinyin lookup depends on its insertion order.
 */
package he;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Chinese to Pinyin
 */
public class ChinesePinyin {

    /**
     * Subtracted from each GBK byte in bytesToInitial; byte arithmetic wraps, so 0xB0 becomes 16
     * and 0xA1 becomes 1.
     */
    public static final int GB_OFFSET = 0xa0;
    /**
     * Ascending bounds of 23 half-open intervals: a code c gets INITIAL_LETTERS[i] when
     * INITIAL_CODES[i] <= c < INITIAL_CODES[i + 1], so this array must hold exactly one more entry
     * than the letter array. The final bound is only an upper limit and has no letter of its own.
     */
    public static final int[] INITIAL_CODES =
            {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600};
    /**
     * 23 letters, one per interval and in the same order; the loop limit in bytesToInitial is
     * fixed at this length, so the two change together.
     */
    public static final char[] INITIAL_LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /**
     * Requires at least two bytes, adjusts every byte of the caller's array in place, and uses
     * only the first two. The adjusted bytes combine as first * 100 + second: 0xB0, 0xA1 become 16
     * and 1, giving code 1601, the first bound, so the result is 'a'. A code below 1601, or 5600
     * and above, matches no interval and returns '-'.
     */
    public static char bytesToInitial(byte[] gbBytes) {

        for (int i = 0; i < gbBytes.length; i++) {
            // Compound assignment casts back to byte, so a result below -128 wraps by 256 instead
            // of staying negative.
            gbBytes[i] -= GB_OFFSET;
        }

        int code = gbBytes[0] * 100 + gbBytes[1];

        // Linear scan that returns at the first interval containing the code; stopping at 23 keeps
        // i + 1 inside the 24 bounds.
        for (int i = 0; i < 23; i++) {
            if (code >= INITIAL_CODES[i] && code < INITIAL_CODES[i + 1]) {
                return  INITIAL_LETTERS[i];
            }
        }

        return '-';
    }

    /**
     * Encodes with GBK. One byte returns that byte as is. Two bytes
     * return hi*256+lo-65536 read unsigned: 0xB0, 0xA1 gives 45056+161-65536 = -20319. Any other
     * length, or a character GBK can't encode, gives 0.
     */
    public static int charToCode(char c ){
        // The check comes first because getBytes replaces an unmappable character with the
        // charset's replacement bytes instead of failing, and those bytes would otherwise be
        // returned as a real code.
        if(!Charset.forName("GBK").newEncoder().canEncode(c)){
            return 0;
        }
        byte[] array=String.valueOf(c).getBytes(Charset.forName("GBK"));
        int code = 0;
        if(array!=null&&(array.length<=2)&&(array.length>0)){
            if(array.length==1){
                code = array[0];
            }
            else if(array.length==2){
                int j = 256*(array[0]+256)+(array[1]+256);
                code=j-65536;
            }
        }
        return code;
    }

    /**
     * Returns null when GBK is unavailable or the bytes fail the two-byte check below. Otherwise
     * it returns what bytesToInitial gives, which may be '-' when the code falls outside every
     * interval.
     */
    public static Character charToInitial(char c){
        byte[] array;
        try {
            array = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // Only a two-byte code goes to bytesToInitial; a single byte (ASCII, or one high byte such
        // as the euro sign, which Android's GBK writes as 0x80) returns null.
        return array.length == 2 && (array[0] >= 128 || array[0] <= 0) ? bytesToInitial(array) : null;
    }

    /**
     * Null, empty and whitespace-only input comes back unchanged. Every other character becomes
     * its syllable, or is copied as is when no code or no syllable is found; syllables are joined
     * with no separator. ASCII survives because codeToPinyin returns codes below 160 as the same
     * character, so 'b' round-trips through 98.
     */
    public static String toFullPinyin(String src){
        if(src==null || "".equals(src.trim())){
            return src;
        }

        char[] chars=src.toCharArray();
        StringBuffer stringBuffer=new StringBuffer();
        for(char c:chars){
            int matchCode=charToCode(c);
            // 0 marks characters GBK can't encode, and also the NUL character, whose single byte
            // is 0; both are copied unchanged.
            if(matchCode==0){
                stringBuffer.append(c);
                continue;
            }
            String pinyin=codeToPinyin(matchCode);
            if(pinyin==null){
                stringBuffer.append(c);
                continue;
            }
            stringBuffer.append(pinyin);
        }

        return stringBuffer.toString();
    }

    /**
     * Expands only the first character to its full syllable; each later converted character adds
     * just its first letter, while unconverted ones are copied. position only records whether
     * anything has been emitted yet, so a leading unconverted character means no full syllable
     * appears. Example: a character resolving to "ai" followed by one resolving to "bao" gives
     * "aib".
     */
    public static String toMixedPinyin(String src){

        if(src==null || "".equals(src.trim())){
            return src;
        }

        char[] chars=src.toCharArray();
        StringBuffer stringBuffer=new StringBuffer();
        int position = 0;
        for(char c:chars){
            int matchCode=charToCode(c);
            if(matchCode==0){
                stringBuffer.append(c);
                position ++;
                continue;
            }
            String pinyin=codeToPinyin(matchCode);
            if(pinyin==null){
                stringBuffer.append(c);
                position ++;
                continue;
            }
            // substring(0, 1) needs a non-empty syllable; every key put by initPinyinMap, and
            // every single-character result from codeToPinyin, has at least one character.
            if(position == 0){
                stringBuffer.append(pinyin);
                position ++;
            }else {
                stringBuffer.append(pinyin.substring(0,1));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Codes 1 through 159 return the character with that value. Codes from -20319 through -10247
     * return the PINYIN_MAP key with the greatest start code not above them, so a code equal to a
     * start, such as -20317, gives that key, "ai". Anything else, including 0, returns null, which
     * callers treat as no match.
     */
    public static String codeToPinyin(int matchCode){
        if(matchCode>0 && matchCode<160){
            return String.valueOf((char)matchCode);
        }
        // low doubles as the lower bound of the current interval: it begins at the first start
        // code and moves to each entry's start once the scan passes it.
        int low=-20319,high=-10247;
        String result=null;
        if(matchCode>=low && matchCode<=high){
            // Key order is insertion order, which initPinyinMap makes ascending by code; the scan
            // is linear, so each converted character may visit every entry.
            Iterator nameIterator=PINYIN_MAP.keySet().iterator();
            String pinyin=null;
            String previous=null;
            int pinCode;
            while(nameIterator.hasNext()){
                pinyin=(String)nameIterator.next();
                Object codeObj=PINYIN_MAP.get(pinyin);
                // Values that aren't Integer are skipped without moving low or previous; putPinyin
                // only stores Integer values.
                if(codeObj instanceof Integer){
                    pinCode=((Integer)codeObj).intValue();
                    // Example: -20310 passes "a" at -20319 and "ai" at -20317, then falls below
                    // "an" at -20304, so previous, "ai", is the result.
                    if(matchCode>=low && matchCode<pinCode){
                        // the code lies before this entry, so it belongs to the previous one
                        result=previous==null ? pinyin : previous;
                        break;
                    }
                    // Codes from the last entry's start through -10247 never meet a larger bound,
                    // so they resolve to the last entry after the loop.
                    low=pinCode;
                    previous=pinyin;
                }
            }
            if(result==null){
                result=previous;
            }
        }
        return result;
    }

    /**
     * Produces nothing but initials: characters below 128 are dropped, and each other character
     * adds the letter from charToInitial, including '-' for a two-byte code outside the
     * INITIAL_CODES intervals. Characters that give null add nothing. src must be non-null.
     */
    public static String getInitials(String src){
        StringBuffer initials = new StringBuffer();
        for (int i = 0; i< src.length(); i++) {
            char c = src.charAt(i);
            // Nonzero exactly when c is 128 or above, since char is unsigned and the shift drops
            // the low seven bits.
            if(c >> 7 != 0) {
                Character initial = charToInitial(c);
                if (initial != null) {
                    initials.append(String.valueOf((char)initial));
                }
            }
        }
        return initials.toString();
    }

    /**
     * The null initializer runs before the static block below because class initializers run in
     * textual order; moving the block above this declaration would leave the map null. The map is
     * public and mutable, so a change made anywhere affects every later lookup.
     */
    public static LinkedHashMap PINYIN_MAP=null;

    static{
        // 500 is only the initial capacity. LinkedHashMap keeps insertion order, which the scan in
        // codeToPinyin depends on; an unordered map here would break it.
        PINYIN_MAP=new LinkedHashMap(500);
        initPinyinMap();
    }

    /**
     * Putting an existing key replaces its value but keeps its old position in the order, so a
     * changed start code must still sit between its neighbours' codes.
     */
    public static void putPinyin(String pinyinStr,int value){
        PINYIN_MAP.put(pinyinStr,new Integer(value));
    }

    /**
     * Inserts syllables in strictly ascending start-code order; each value is the first code of
     * its syllable's interval, which ends just before the next value. For example, "a" owns -20319
     * and -20318, since "ai" starts at -20317.
     */
    public static void initPinyinMap(){
        putPinyin("a", -20319);
        putPinyin("ai", -20317);
        putPinyin("an", -20304);
        putPinyin("ang", -20295);
        putPinyin("ao", -20292);
        putPinyin("ba", -20283);
        putPinyin("bai", -20265);
        putPinyin("ban", -20257);
        putPinyin("bang", -20242);
        putPinyin("bao", -20230);
        putPinyin("bei", -20051);
        putPinyin("ben", -20036);
        putPinyin("beng", -20032);
        putPinyin("bi", -20026);
        putPinyin("bian", -20002);
        putPinyin("biao", -19990);
        putPinyin("bie", -19986);
        putPinyin("bin", -19982);
        putPinyin("bing", -19976);
        putPinyin("bo", -19805);
        putPinyin("bu", -19784);
        putPinyin("ca", -19775);
        putPinyin("cai", -19774);
        putPinyin("can", -19763);
        putPinyin("cang", -19756);
        putPinyin("cao", -19751);
        putPinyin("ce", -19746);
        putPinyin("ceng", -19741);
        putPinyin("cha", -19739);
        putPinyin("chai", -19728);
        putPinyin("chan", -19725);
        putPinyin("chang", -19715);
        putPinyin("chao", -19540);
        putPinyin("che", -19531);
        putPinyin("chen", -19525);
        putPinyin("cheng", -19515);
        putPinyin("chi", -19500);
        putPinyin("chong", -19484);
        putPinyin("chou", -19479);
        putPinyin("chu", -19467);
        putPinyin("chuai", -19289);
        putPinyin("chuan", -19288);
        putPinyin("chuang", -19281);
        putPinyin("chui", -19275);
        putPinyin("chun", -19270);
        putPinyin("chuo", -19263);
        putPinyin("ci", -19261);
        putPinyin("cong", -19249);
        putPinyin("cou", -19243);
        putPinyin("cu", -19242);
        putPinyin("cuan", -19238);
        putPinyin("cui", -19235);
        putPinyin("cun", -19227);
        putPinyin("cuo", -19224);
        putPinyin("da", -19218);
        putPinyin("dai", -19212);
        putPinyin("dan", -19038);
        putPinyin("dang", -19023);
        putPinyin("dao", -19018);
        putPinyin("de", -19006);
        putPinyin("deng", -19003);
        putPinyin("di", -18996);
        putPinyin("dian", -18977);
        putPinyin("diao", -18961);
        putPinyin("die", -18952);
        putPinyin("ding", -18783);
        putPinyin("diu", -18774);
        putPinyin("dong", -18773);
        putPinyin("dou", -18763);
        putPinyin("du", -18756);
        putPinyin("duan", -18741);
        putPinyin("dui", -18735);
        putPinyin("dun", -18731);
        putPinyin("duo", -18722);
        putPinyin("e", -18710);
        putPinyin("en", -18697);
        putPinyin("er", -18696);
        putPinyin("fa", -18526);
        putPinyin("fan", -18518);
        putPinyin("fang", -18501);
        putPinyin("fei", -18490);
        putPinyin("fen", -18478);
        putPinyin("feng", -18463);
        putPinyin("fo", -18448);
        putPinyin("fou", -18447);
        putPinyin("fu", -18446);
        putPinyin("ga", -18239);
        putPinyin("gai", -18237);
        putPinyin("gan", -18231);
        putPinyin("gang", -18220);
        putPinyin("gao", -18211);
        putPinyin("ge", -18201);
        putPinyin("gei", -18184);
        putPinyin("gen", -18183);
        putPinyin("geng", -18181);
        putPinyin("gong", -18012);
        putPinyin("gou", -17997);
        putPinyin("gu", -17988);
        putPinyin("gua", -17970);
        putPinyin("guai", -17964);
        putPinyin("guan", -17961);
        putPinyin("guang", -17950);
        putPinyin("gui", -17947);
        putPinyin("gun", -17931);
        putPinyin("guo", -17928);
        putPinyin("ha", -17922);
        putPinyin("hai", -17759);
        putPinyin("han", -17752);
        putPinyin("hang", -17733);
        putPinyin("hao", -17730);
        putPinyin("he", -17721);
        putPinyin("hei", -17703);
        putPinyin("hen", -17701);
        putPinyin("heng", -17697);
        putPinyin("hong", -17692);
        putPinyin("hou", -17683);
        putPinyin("hu", -17676);
        putPinyin("hua", -17496);
        putPinyin("huai", -17487);
        putPinyin("huan", -17482);
        putPinyin("huang", -17468);
        putPinyin("hui", -17454);
        putPinyin("hun", -17433);
        putPinyin("huo", -17427);
        putPinyin("ji", -17417);
        putPinyin("jia", -17202);
        putPinyin("jian", -17185);
        putPinyin("jiang", -16983);
        putPinyin("jiao", -16970);
        putPinyin("jie", -16942);
        putPinyin("jin", -16915);
        putPinyin("jing", -16733);
        putPinyin("jiong", -16708);
        putPinyin("jiu", -16706);
        putPinyin("ju", -16689);
        putPinyin("juan", -16664);
        putPinyin("jue", -16657);
        putPinyin("jun", -16647);
        putPinyin("ka", -16474);
        putPinyin("kai", -16470);
        putPinyin("kan", -16465);
        putPinyin("kang", -16459);
        putPinyin("kao", -16452);
        putPinyin("ke", -16448);
        putPinyin("ken", -16433);
        putPinyin("keng", -16429);
        putPinyin("kong", -16427);
        putPinyin("kou", -16423);
        putPinyin("ku", -16419);
        putPinyin("kua", -16412);
        putPinyin("kuai", -16407);
        putPinyin("kuan", -16403);
        putPinyin("kuang", -16401);
        putPinyin("kui", -16393);
        putPinyin("kun", -16220);
        putPinyin("kuo", -16216);
        putPinyin("la", -16212);
        putPinyin("lai", -16205);
        putPinyin("lan", -16202);
        putPinyin("lang", -16187);
        putPinyin("lao", -16180);
        putPinyin("le", -16171);
        putPinyin("lei", -16169);
        putPinyin("leng", -16158);
        putPinyin("li", -16155);
        putPinyin("lia", -15959);
        putPinyin("lian", -15958);
        putPinyin("liang", -15944);
        putPinyin("liao", -15933);
        putPinyin("lie", -15920);
        putPinyin("lin", -15915);
        putPinyin("ling", -15903);
        putPinyin("liu", -15889);
        putPinyin("long", -15878);
        putPinyin("lou", -15707);
        putPinyin("lu", -15701);
        // lv comes after lu and before luan because entries follow code order, not alphabetical
        // order; nv below is placed the same way.
        putPinyin("lv", -15681);
        putPinyin("luan", -15667);
        putPinyin("lue", -15661);
        putPinyin("lun", -15659);
        putPinyin("luo", -15652);
        putPinyin("ma", -15640);
        putPinyin("mai", -15631);
        putPinyin("man", -15625);
        putPinyin("mang", -15454);
        putPinyin("mao", -15448);
        putPinyin("me", -15436);
        putPinyin("mei", -15435);
        putPinyin("men", -15419);
        putPinyin("meng", -15416);
        putPinyin("mi", -15408);
        putPinyin("mian", -15394);
        putPinyin("miao", -15385);
        putPinyin("mie", -15377);
        putPinyin("min", -15375);
        putPinyin("ming", -15369);
        putPinyin("miu", -15363);
        putPinyin("mo", -15362);
        putPinyin("mou", -15183);
        putPinyin("mu", -15180);
        putPinyin("na", -15165);
        putPinyin("nai", -15158);
        putPinyin("nan", -15153);
        putPinyin("nang", -15150);
        putPinyin("nao", -15149);
        putPinyin("ne", -15144);
        putPinyin("nei", -15143);
        putPinyin("nen", -15141);
        putPinyin("neng", -15140);
        putPinyin("ni", -15139);
        putPinyin("nian", -15128);
        putPinyin("niang", -15121);
        putPinyin("niao", -15119);
        putPinyin("nie", -15117);
        putPinyin("nin", -15110);
        putPinyin("ning", -15109);
        putPinyin("niu", -14941);
        putPinyin("nong", -14937);
        putPinyin("nu", -14933);
        putPinyin("nv", -14930);
        putPinyin("nuan", -14929);
        putPinyin("nue", -14928);
        putPinyin("nuo", -14926);
        putPinyin("o", -14922);
        putPinyin("ou", -14921);
        putPinyin("pa", -14914);
        putPinyin("pai", -14908);
        putPinyin("pan", -14902);
        putPinyin("pang", -14894);
        putPinyin("pao", -14889);
        putPinyin("pei", -14882);
        putPinyin("pen", -14873);
        putPinyin("peng", -14871);
        putPinyin("pi", -14857);
        putPinyin("pian", -14678);
        putPinyin("piao", -14674);
        putPinyin("pie", -14670);
        putPinyin("pin", -14668);
        putPinyin("ping", -14663);
        putPinyin("po", -14654);
        putPinyin("pu", -14645);
        putPinyin("qi", -14630);
        putPinyin("qia", -14594);
        putPinyin("qian", -14429);
        putPinyin("qiang", -14407);
        putPinyin("qiao", -14399);
        putPinyin("qie", -14384);
        putPinyin("qin", -14379);
        putPinyin("qing", -14368);
        putPinyin("qiong", -14355);
        putPinyin("qiu", -14353);
        putPinyin("qu", -14345);
        putPinyin("quan", -14170);
        putPinyin("que", -14159);
        putPinyin("qun", -14151);
        putPinyin("ran", -14149);
        putPinyin("rang", -14145);
        putPinyin("rao", -14140);
        putPinyin("re", -14137);
        putPinyin("ren", -14135);
        putPinyin("reng", -14125);
        putPinyin("ri", -14123);
        putPinyin("rong", -14122);
        putPinyin("rou", -14112);
        putPinyin("ru", -14109);
        putPinyin("ruan", -14099);
        putPinyin("rui", -14097);
        putPinyin("run", -14094);
        putPinyin("ruo", -14092);
        putPinyin("sa", -14090);
        putPinyin("sai", -14087);
        putPinyin("san", -14083);
        putPinyin("sang", -13917);
        putPinyin("sao", -13914);
        putPinyin("se", -13910);
        putPinyin("sen", -13907);
        putPinyin("seng", -13906);
        putPinyin("sha", -13905);
        putPinyin("shai", -13896);
        putPinyin("shan", -13894);
        putPinyin("shang", -13878);
        putPinyin("shao", -13870);
        putPinyin("she", -13859);
        putPinyin("shen", -13847);
        putPinyin("sheng", -13831);
        putPinyin("shi", -13658);
        putPinyin("shou", -13611);
        putPinyin("shu", -13601);
        putPinyin("shua", -13406);
        putPinyin("shuai", -13404);
        putPinyin("shuan", -13400);
        putPinyin("shuang", -13398);
        putPinyin("shui", -13395);
        putPinyin("shun", -13391);
        putPinyin("shuo", -13387);
        putPinyin("si", -13383);
        putPinyin("song", -13367);
        putPinyin("sou", -13359);
        putPinyin("su", -13356);
        putPinyin("suan", -13343);
        putPinyin("sui", -13340);
        putPinyin("sun", -13329);
        putPinyin("suo", -13326);
        putPinyin("ta", -13318);
        putPinyin("tai", -13147);
        putPinyin("tan", -13138);
        putPinyin("tang", -13120);
        putPinyin("tao", -13107);
        putPinyin("te", -13096);
        putPinyin("teng", -13095);
        putPinyin("ti", -13091);
        putPinyin("tian", -13076);
        putPinyin("tiao", -13068);
        putPinyin("tie", -13063);
        putPinyin("ting", -13060);
        putPinyin("tong", -12888);
        putPinyin("tou", -12875);
        putPinyin("tu", -12871);
        putPinyin("tuan", -12860);
        putPinyin("tui", -12858);
        putPinyin("tun", -12852);
        putPinyin("tuo", -12849);
        putPinyin("wa", -12838);
        putPinyin("wai", -12831);
        putPinyin("wan", -12829);
        putPinyin("wang", -12812);
        putPinyin("wei", -12802);
        putPinyin("wen", -12607);
        putPinyin("weng", -12597);
        putPinyin("wo", -12594);
        putPinyin("wu", -12585);
        putPinyin("xi", -12556);
        putPinyin("xia", -12359);
        putPinyin("xian", -12346);
        putPinyin("xiang", -12320);
        putPinyin("xiao", -12300);
        putPinyin("xie", -12120);
        putPinyin("xin", -12099);
        putPinyin("xing", -12089);
        putPinyin("xiong", -12074);
        putPinyin("xiu", -12067);
        putPinyin("xu", -12058);
        putPinyin("xuan", -12039);
        putPinyin("xue", -11867);
        putPinyin("xun", -11861);
        putPinyin("ya", -11847);
        putPinyin("yan", -11831);
        putPinyin("yang", -11798);
        putPinyin("yao", -11781);
        putPinyin("ye", -11604);
        putPinyin("yi", -11589);
        putPinyin("yin", -11536);
        putPinyin("ying", -11358);
        putPinyin("yo", -11340);
        putPinyin("yong", -11339);
        putPinyin("you", -11324);
        putPinyin("yu", -11303);
        putPinyin("yuan", -11097);
        putPinyin("yue", -11077);
        putPinyin("yun", -11067);
        putPinyin("za", -11055);
        putPinyin("zai", -11052);
        putPinyin("zan", -11045);
        putPinyin("zang", -11041);
        putPinyin("zao", -11038);
        putPinyin("ze", -11024);
        putPinyin("zei", -11020);
        putPinyin("zen", -11019);
        putPinyin("zeng", -11018);
        putPinyin("zha", -11014);
        putPinyin("zhai", -10838);
        putPinyin("zhan", -10832);
        putPinyin("zhang", -10815);
        putPinyin("zhao", -10800);
        putPinyin("zhe", -10790);
        putPinyin("zhen", -10780);
        putPinyin("zheng", -10764);
        putPinyin("zhi", -10587);
        putPinyin("zhong", -10544);
        putPinyin("zhou", -10533);
        putPinyin("zhu", -10519);
        putPinyin("zhua", -10331);
        putPinyin("zhuai", -10329);
        putPinyin("zhuan", -10328);
        putPinyin("zhuang", -10322);
        putPinyin("zhui", -10315);
        putPinyin("zhun", -10309);
        putPinyin("zhuo", -10307);
        putPinyin("zi", -10296);
        putPinyin("zong", -10281);
        putPinyin("zou", -10274);
        putPinyin("zu", -10270);
        putPinyin("zuan", -10262);
        putPinyin("zui", -10260);
        putPinyin("zun", -10256);
        // Must stay the last and largest start code; an entry added after it needs a start no
        // higher than -10247, since codeToPinyin rejects larger codes before it scans.
        putPinyin("zuo", -10254);
    }

}
