/*
 * Declares the static native entry points of the DWIMECore library and the integer codes passed to
 * and from them: key codes and key states, input modes, languages, engine and handwriting options,
 * fuzzy-pinyin bits, result codes, and data and user-database type ids. The class keeps no state
 * of its own; apart from constants it has only native methods, and text crosses the boundary as
 * char arrays rather than String. The static initializer loads the library when the class is first
 * initialized. A native call triggers this, but reading a constant does not, since compile-time
 * constants are inlined into the caller.
 */
package com.bradara.hw;

import android.content.Context;

/**
 * JNI binds each native method by package, class and method name, so renaming or moving the class
 * or a method can leave calls unbound, and they then fail with UnsatisfiedLinkError.
 */
public class DWIMECore {

	// Library loading
	static {
		// On Android the name resolves to libDWIMECore.so in the app's native library path; if
		// loading fails, UnsatisfiedLinkError escapes class initialization and later uses of the
		// class throw NoClassDefFoundError.
		System.loadLibrary("DWIMECore");
	}

	// 普通的Engine Interface调用

	public static native int appBinding(Context context);

	/**
	 * The parameters are named after the DWL_*, DWKBT_* and DWIM_* groups below.
	 */
	public static native int init(int language, int keyboardType, int inputmode);

	/**
	 * ChineseInputHelper.reset calls this directly.
	 */
	public static native int reset();

	public static native int deinit();

	public static native int dataAdd(int dataType, byte[] data);

	/**
	 * dataFile and dataMap take the path as a char array, so a String path has to be converted
	 * first, for example with toCharArray().
	 */
	public static native int dataFile(int dataType, char[] filePath);

	public static native int dataMap(int dataType, char[] filePath);

	public static native int dataClear();

	public static native int dataExist(int dataType);

	public static native int setOption(int option, int value);

	public static native int processKey(int dwKey, int type, int flags);

	public static native int processKeys(char[] keyStr, int keyNum);

	public static native int associateKey(char[] keyStr);

	public static native int isAssociateMode();

	public static native int getInputMode();

	public static native int getSyllableCount();

	public static native char[] getSyllableString(int pos);

	public static native int getSyllableSelectedInfo();

	public static native int setSyllableSelect(int pos);

	public static native char[] getInputString();

	public static native char[] getFormatPinyin(int pos);

	public static native int getCandCount();

	public static native char[] getCandString(int pos);

	public static native int getCandAttr(int pos, int attr);

	public static native char[] getCandCode(int pos);

	public static native int setCandSelect(int pos);

	public static native int isCanCommit();

	public static native char[] getCommitString();

	public static native char[] getCompString();

	public static native int getCompCorrectCount(int pos);

	public static native int getCompCorrectInfo(int pos, int attr);

	public static native char[] loadLayout(byte[] boardBinFile);

	public static native int addCorrect(char[] orig, char[] newstr);

	public static native int setCorrect(int onoff);

	// 上一次调用API产生的错误代码

	public static native int getLastError();

	public static native int getLanguage();

	public static native int getKBType();

	// 核心本身的版本
	public static native int getEngineVersion();

	public static native int getMinorVersion();

	public static native char[] getLicense();

	public static native byte[] loadLayouT(byte[] boardBinFile);

	/**
	 * Takes the concrete DWIMEListener, not its nested Listener interface; a Listener is attached
	 * to that object through DWIMEListener.setListener.
	 */
	public static native int setListener(DWIMEListener listener);

	// 履历添加和删除等操作

	public static native int userDBAdd(int flags, char[] code, char[] phrase);

	public static native int userDBAdd2(int flags, char[] code, char[] phrase, int freq);

	public static native int userDBItemExisted(int flags, char[] code, char[] phrase);

	public static native int userDBGetCount(int Type);

	public static native int userDBIsNewPhr(int Type, int pos);

	public static native int userDBGetAttr(int Type, int pos, int attr);

	public static native byte[] userDBCopy();

	public static native char[] userDBGetCode(int flags, int pos);

	public static native char[] userDBGetPhr(int Type, int pos);

	public static native int userDBDelPhr(int Type, int pos);

	public static native int userDBDelPhr2(int Type, char[] str);

	public static native int userDBImportContacts(char[] autoName, char[] telStr);

	public static native int setPYFuzzy(int type);

	// 自定义模糊拼音
	public static native int customPYFuzzy(Object[] str1, Object[] str2);

	public static native int hwInit(int language);

	public static native int hwRecognize(short[] data);

	public static native int hwReset();

	public static native int hwDeinit();

	public static native int hwSetOption(int type, int para);

	/**
	 * Same numbers as ChineseInputHelper's STANDARD_KEYBOARD and NINE_KEYBOARD, so its keyboard
	 * types match these values.
	 */
	public static final int DWKBT_QWERTY = 26;
	public static final int DWKBT_DIGIT = 9;

	// Candidate type
	private final static int DWIME_CAND_TYPE_DEFINE		= 0;
	/**
	 * DWIME_CAND_TYPE_DEFINE, which is zero, is private, so outside this class only these five
	 * candidate types can be named.
	 */
	public final static int DWIME_CAND_TYPE_ASSE		= 1702064993;	//联想
	public final static int DWIME_CAND_TYPE_SENTENCE	= 1953391987;	//语句联想
	public final static int DWIME_CAND_TYPE_CELL		= 1819043171;	//细胞词库
	public final static int DWIME_CAND_TYPE_CLOUD		= 1970236515;
	public final static int DWIME_CAND_TYPE_CONTACT		= 1953394531;

	/* key state */
	public static final int DWKS_Down = 0;
	/**
	 * Key states are the separate values 0 to 4, not bits, so one value holds exactly one state.
	 */
	public static final int DWKS_Up = 1;
	public static final int DWKS_SWYPEING = 2;
	public static final int DWKS_STOP = 3;
	public static final int DWKS_LongPress = 4;

	/* key code */
	public static final int KEY_NULL = 0x00;
	/**
	 * These are ASCII character codes: ? for the wildcard and the apostrophe for the separator,
	 * and the star and sharp keys below likewise use the codes of * and #.
	 */
	public static final int KEY_WILDCHAR = 0x003F;
	/**
	 * ChineseInputHelper sends this for key 1 on the nine-key board while input is non-empty.
	 */
	public static final int KEY_SEPARATOR = 0x0027;
	public static final int KEY_AT = 0x0040; 		//@
	public static final int KEY_Star = 0x002A;
	public static final int KEY_Sharp = 0x0023;

	/**
	 * Lowercase letters use their consecutive ASCII codes from 0x61, so KEY_A + n is the nth
	 * letter after a: KEY_A + 2 = 0x63 = KEY_C.
	 */
	public static final int KEY_A = 0x0061;
	public static final int KEY_B = 0x0062;
	public static final int KEY_C = 0x0063;
	public static final int KEY_D = 0x0064;
	public static final int KEY_E = 0x0065;
	public static final int KEY_F = 0x0066;
	public static final int KEY_G = 0x0067;
	public static final int KEY_H = 0x0068;
	public static final int KEY_I = 0x0069;
	public static final int KEY_J = 0x006a;
	public static final int KEY_K = 0x006b;
	public static final int KEY_L = 0x006c;
	public static final int KEY_M = 0x006d;
	public static final int KEY_N = 0x006e;
	public static final int KEY_O = 0x006f;
	public static final int KEY_P = 0x0070;
	public static final int KEY_Q = 0x0071;
	public static final int KEY_R = 0x0072;
	public static final int KEY_S = 0x0073;
	public static final int KEY_T = 0x0074;
	public static final int KEY_U = 0x0075;
	public static final int KEY_V = 0x0076;
	public static final int KEY_W = 0x0077;
	public static final int KEY_X = 0x0078;
	public static final int KEY_Y = 0x0079;
	public static final int KEY_Z = 0x007a;

	/**
	 * Uppercase codes sit exactly 0x20 below lowercase ones: KEY_UA 0x41 + 0x20 = 0x61 = KEY_A.
	 */
	public static final int KEY_UA = 0x0041;
	public static final int KEY_UB = 0x0042;
	public static final int KEY_UC = 0x0043;
	public static final int KEY_UD = 0x0044;
	public static final int KEY_UE = 0x0045;
	public static final int KEY_UF = 0x0046;
	public static final int KEY_UG = 0x0047;
	public static final int KEY_UH = 0x0048;
	public static final int KEY_UI = 0x0049;
	public static final int KEY_UJ = 0x004a;
	public static final int KEY_UK = 0x004b;
	public static final int KEY_UL = 0x004c;
	public static final int KEY_UM = 0x004d;
	public static final int KEY_UN = 0x004e;
	public static final int KEY_UO = 0x004f;
	public static final int KEY_UP = 0x0050;
	public static final int KEY_UQ = 0x0051;
	public static final int KEY_UR = 0x0052;
	public static final int KEY_US = 0x0053;
	public static final int KEY_UT = 0x0054;
	public static final int KEY_UU = 0x0055;
	public static final int KEY_UV = 0x0056;
	public static final int KEY_UW = 0x0057;
	public static final int KEY_UX = 0x0058;
	public static final int KEY_UY = 0x0059;
	public static final int KEY_UZ = 0x005a;

	/**
	 * Digits use ASCII codes 0x30 to 0x39, so digit d is KEY_0 + d; for example KEY_7 = 0x30 + 7 =
	 * 0x37.
	 */
	public static final int KEY_0 = 0x0030;
	public static final int KEY_1 = 0x0031;
	public static final int KEY_2 = 0x0032;
	public static final int KEY_3 = 0x0033;
	public static final int KEY_4 = 0x0034;
	public static final int KEY_5 = 0x0035;
	public static final int KEY_6 = 0x0036;
	public static final int KEY_7 = 0x0037;
	public static final int KEY_8 = 0x0038;
	public static final int KEY_9 = 0x0039;
	public static final int KEY_Dot = 0x002e; 	// ".", period, dot

	/**
	 * Each extra key is a printable ASCII punctuation code that none of the letter, digit or
	 * symbol keys above uses.
	 */
	public static final int MYEXT_1 = 0x7B;		// {
	public static final int MYEXT_2 = 0x7D;		// }
	public static final int MYEXT_3 = 0x5B;		// [
	public static final int MYEXT_4 = 0x5D;		// ]
	public static final int MYEXT_5 = 0x28;		// (
	public static final int MYEXT_6 = 0x29;		// )
	public static final int MYEXT_7 = 0x24;		// $
	public static final int MYEXT_8 = 0x26;		// &
	public static final int MYEXT_9 = 0x25;		// %
	public static final int MYEXT_10 = 0x3B;	// ;
	public static final int MYEXT_11 = 0x21;	// !
	public static final int MYEXT_12 = 0x5E;	// ^
	public static final int MYEXT_13 = 0x22;	// "
	public static final int MYEXT_14 = 0x2C;	// ,
	public static final int MYEXT_15 = 0x7C;	// |

	/**
	 * Function keys start at 0x80, above every character code here (the highest is 0x7D), so a
	 * code of 0x80 or more is never one of those character keys; the arrow keys take 0x81 to 0x84.
	 */
	public static final int KEY_FUNC_NULL = 0x80; /* func key start  */
	public static final int KEY_Left = 0x81;
	public static final int KEY_Right = 0x82;
	public static final int KEY_Up = 0x83;
	public static final int KEY_Down = 0x84;
	/**
	 * ChineseInputHelper never forwards OK to keyInput; instead it selects candidate 0 if one
	 * exists.
	 */
	public static final int KEY_OK = 0x85;
	/**
	 * pressDelete sends this key to the decoder.
	 */
	public static final int KEY_Back = 0x86;
	/**
	 * ChineseInputHelper handles Return by resetting the decoder instead of forwarding the key.
	 */
	public static final int KEY_Return = 0x87; // Enter
	public static final int KEY_Space = 0x88; 	// Space

	/**
	 * API keys occupy 0x90 to 0x96 and 0x9A, and the enable keys below take 0x9E to 0xA1, all
	 * above the function-key range 0x80 to 0x88.
	 */
	public static final int KEY_API_NULL = 0x90;
	public static final int KEY_API_SHORTCUTS = 0x91;
	public static final int KEY_API_SWITCH_LT_LOWUP = 0x92;
	public static final int SPKEY_API_RESET = 0x93;
	public static final int SPKEY_API_SYLLABLE = 0x94;
	public static final int SPKEY_API_ASSOCIATE = 0x95;
	public static final int SPKEY_API_AUTOCOMMIT = 0x96;
	public static final int SPKEY_API_AUTOBACK = 0x9A;

	public static final int DWKEY_API_ENABLE_26_LETTER = 0x9E;
	public static final int DWKEY_API_ENABLE_T9_LETTER = 0x9F;
	public static final int DWKEY_API_ENABLE_Q_P_0_9 = 0xA0;
	public static final int DWKEY_API_ENABLE_DIGITAL = 0xA1;



	/* input mode */
	public static final int DWIM_NULL = 0;
	/**
	 * Input modes are sequential ids 0 to 11, one mode per value.
	 */
	public static final int DWIM_PINYIN = 1;
	public static final int DWIM_STROKE = 2;
	public static final int DWIM_WUBI = 3;
	public static final int DWIM_CANGJIE = 4;
	public static final int DWIM_SUCHENG = 5;
	public static final int DWIM_ZHUYIN = 6;
	public static final int DWIM_KOPINYIN = 7;
	public static final int DWIM_JPROMAJI = 8;
	public static final int DWIM_JPKANA = 9;
	public static final int DWIM_MYANMAR = 10;
	public static final int DWIM_LATIN = 11;

	/* DWILanguage */
	public static final int DWL_None = 0;
	/**
	 * Language ids are not contiguous: Afrikaans through Italian take 1 to 27, then the remaining
	 * named ones jump to 29, 37, 39, 44 and 66, and numbers in between have no constant here.
	 * Declaration order does not follow value, since DWL_Myanmar (66) comes before DWL_Portuguese
	 * (37).
	 */
	public static final int DWL_Afrikaans = 1;
	public static final int DWL_Albanian = 2;
	public static final int DWL_Arabic = 3;
	public static final int DWL_Basque = 4;
	public static final int DWL_Belarusian = 5;
	public static final int DWL_Bulgarian = 6;
	public static final int DWL_Catalan = 7;
	public static final int DWL_Chinese = 8;
	public static final int DWL_Croatian = 9;
	public static final int DWL_Czech = 10;
	public static final int DWL_Danish = 11;
	public static final int DWL_Dutch = 12;
	public static final int DWL_English = 13;
	public static final int DWL_Estonian = 14;
	public static final int DWL_Faeroese = 15;
	public static final int DWL_Farsi = 16;
	public static final int DWL_Finnish = 17;
	public static final int DWL_French = 18;
	public static final int DWL_Gaelic = 19;

	public static final int DWL_German = 20;
	public static final int DWL_Greek = 21;
	public static final int DWL_Hebrew = 22;
	public static final int DWL_Hindi = 23;
	public static final int DWL_Hungarian = 24;
	public static final int DWL_Icelandic = 25;
	public static final int DWL_Indonesian = 26;
	public static final int DWL_Italian = 27;
	public static final int DWL_Korean = 29;
	public static final int DWL_Myanmar = 66;
	public static final int DWL_Portuguese = 37;
	public static final int DWL_Russian = 39;
	public static final int DWL_Spanish = 44;

	public static final int DWIME_DATA_HWDB			= 0x00000000;

	// /////////////////////////////////////////////////
	// DWIME OPTIONs
	// ////////////////////////////////////////////////

	public static final int DWIME_OPTIONS_ASSOCIATE			= 0x00000001;
	/**
	 * Option ids are the sequential numbers 1 to 0x15, not bits, so they can't be combined:
	 * DWIME_OPTIONS_ASSOCIATE | DWIME_OPTIONS_LOOPASSOCIATE gives 3, which is
	 * DWIME_OPTIONS_SENTENCE.
	 */
	public static final int DWIME_OPTIONS_LOOPASSOCIATE		= 0x00000002;
	public static final int DWIME_OPTIONS_SENTENCE			= 0x00000003;
	public static final int DWIME_OPTIONS_AUTOCOMMIT		= 0x00000004;
	public static final int DWIME_OPTIONS_AUTOBACK			= 0x00000005;
	public static final int DWIME_OPTIONS_USERDB			= 0x00000006;
	public static final int DWIME_OPTIONS_CORRECT			= 0x00000007;
	public static final int DWIME_OPTIONS_CONTACT			= 0x00000008;
	public static final int DWIME_OPTIONS_WBMIXPY			= 0x00000009;
	public static final int DWIME_OPTIONS_SHOWWBCODE		= 0x0000000a;
	public static final int DWIME_OPTIONS_SHOWWBHINT		= 0x0000000b;
	public static final int DWIME_OPTIONS_SHOWGB18030		= 0x0000000c;
	public static final int DWIME_OPTIONS_SHOWEXTB			= 0x0000000d;
	public static final int DWIME_OPTIONS_SHOWEMOJI			= 0x0000000e;
	public static final int DWIME_OPTIONS_SHUANGPIN			= 0x0000000f;
	public static final int DWIME_OPTIONS_ENMIX				= 0x00000010;
	public static final int DWIME_OPTIONS_PUNCASSE			= 0x00000011;
	public static final int DWIME_OPTIONS_FUZZY				= 0x00000012;
	public static final int DWIME_OPTIONS_CLOUDPY			= 0x00000013;
	public static final int DWIME_OPTIONS_PYPREDICT			= 0x00000014;
	public static final int DWIME_OPTIONS_LOG				= 0x00000015;

	/* DWIMECore hwr mode */
	public final static int DWHW_MODE_SINGLE =				0x00000000;
	/**
	 * Handwriting modes are sequential values 0 to 3.
	 */
	public final static int DWHW_MODE_LINE =				0x00000001;
	public final static int DWHW_MODE_OVERLAP =				0x00000002;
	public final static int DWHW_MODE_AUTO =				0x00000003;

	/* DWIMECore hwr mode option */
	public final static int DWHW_OPTION_MODE =				0x0000000b;
	public final static int DWHW_OPTION_RESULT =			0x00000000;

	/* DWIMECore hwr result option */
	public final static int DWHW_OPTION_NUMBER =			0x00000001;
	public final static int DWHW_OPTION_LOWER =				0x00000002;
	public final static int DWHW_OPTION_UPPER =				0x00000003;
	public final static int DWHW_OPTION_ENSYMB =			0x00000004;
	public final static int DWHW_OPTION_CNSYMB =			0x00000005;
	public final static int DWHW_OPTION_GB2312 =			0x00000006;
	public final static int DWHW_OPTION_BIG5 =				0x00000007;
	public final static int DWHW_OPTION_GBK =				0x00000008;
	public final static int DWHW_OPTION_GB18030 =			0x00000009;
	public final static int DWHW_OPTION_EXTB =				0x0000000a;
	public final static int DWHW_OPTION_SCREEN =			0x0000000c;

	/* DWIME_USER_ATTR */
	public final static int DWIME_USER_ATTR_PHRLEN =		0x006E656C;		//短语长度
	public final static int DWIME_USER_ATTR_FREQ =			0x71657266;
	public final static int DWIME_USER_ATTR_ISNEW =			0x3F77656E;		//最近添加词组
	public final static int DWIME_USER_ATTR_MODTIME =		0x656D6974;		//最后修改时间


	/**
	 * Each fuzzy-pinyin flag sets a single bit, from bit 0 to bit 21, so several combine with OR:
	 * FUZZY_C_CH | FUZZY_S_SH | FUZZY_Z_ZH = 0x1 | 0x2 | 0x4 = 0x7.
	 */
	public final static int FUZZY_C_CH =					0x00000001;
	public final static int FUZZY_S_SH =					0x00000002;
	public final static int FUZZY_Z_ZH =					0x00000004;
	public final static int FUZZY_K_G =						0x00000008;
	public final static int FUZZY_F_H =						0x00000010;
	public final static int FUZZY_N_L =						0x00000020;
	public final static int FUZZY_L_R =						0x00000040;
	public final static int FUZZY_AN_ANG =					0x00000080;
	public final static int FUZZY_EN_ENG =					0x00000100;
	public final static int FUZZY_IN_ING =					0x00000200;
	/**
	 * Declaration order here is not bit order: UAN_UANG holds bit 11, while IAN_IANG, declared
	 * after it, holds bit 10.
	 */
	public final static int FUZZY_UAN_UANG =				0x00000800;
	public final static int FUZZY_IAN_IANG =				0x00000400;
	public final static int FUZZY_AN_AI =					0x00001000;
	public final static int FUZZY_UN_ONG =					0x00002000;
	public final static int FUZZY_IE_UE =					0x00004000;
	public final static int FUZZY_UN_IONG =					0x00008000;
	public final static int FUZZY_ENG_ONG =					0x00010000;		//eng和ong
	public final static int FUZZY_CUSTOM1 =					0x00020000;
	public final static int FUZZY_CUSTOM2 =					0x00040000;
	public final static int FUZZY_CUSTOM3 =					0x00080000;
	public final static int FUZZY_CUSTOM4 =					0x00100000;
	public final static int FUZZY_CUSTOM5 =					0x00200000;


	/**
	 * Result codes are 0 for success, 1 for an ignored event, 0x10 for general failure, and 0x11
	 * to 0x14 for the specific errors.
	 */
	public final static int DWR_OK =				0x00000000;	// No error

	/* event handle result : event is not handled */
	public final static int DWR_Ignored =			0x00000001;

	/* general error */
	public final static int DWR_Failed =			0x00000010;	// General error

	/* special error */
	public final static int DWR_EngineNotInit =		0x00000011;	// IME engine is not init
	public final static int DWR_NoEngine =			0x00000012;	// IME engine does not exist

	/* event error */
	public final static int DWR_NullEvent =			0x00000013;	// Trying to send a null event
	public final static int DWR_InvalidEventType =	0x00000014;	// Trying to send a invalid event type

	public static final int VERSION_PRACTICAL = 0x00000001;
	public static final int VERSION_PROFESSIONAL = 0x00000003;
	public static final int VERSION_ENTERPRISE = 0x00000005;
	/**
	 * The V1, V3 and V5 data-type groups reuse the same numbers for different data. 1 is PY in V1
	 * but MAIN in V3 and V5, and 6 is USER in V1, ASSE in V3 and LATIN in V5, so a number means
	 * something only within one group.
	 */
	public static final int DWIME_V1_DATA_PY = 0x00000001;
	public static final int DWIME_V1_DATA_SK = 0x00000002;
	public static final int DWIME_V1_DATA_FIX = 0x00000003;
	public static final int DWIME_V1_DATA_LT = 0x00000004;
	public static final int DWIME_V1_DATA_ASSE = 0x00000005;
	public static final int DWIME_V1_DATA_USER = 0x00000006;
	public static final int DWIME_V1_DATA_EXT = 0x00000007;
	public static final int DWIME_V3_DATA_MAIN = 0x00000001;
	public static final int DWIME_V3_DATA_PYTR = 0x00000002;
	public static final int DWIME_V3_DATA_SKTR = 0x00000003;
	public static final int DWIME_V3_DATA_FIXTR = 0x00000004;
	public static final int DWIME_V3_DATA_PYWL = 0x00000005;
	public static final int DWIME_V3_DATA_ASSE = 0x00000006;
	public static final int DWIME_V3_DATA_LATIN = 0x00000007;
	public static final int DWIME_V3_DATA_USER = 0x00000008;
	public static final int DWIME_V3_DATA_EXT = 0x00000009;
	/**
	 * 0x15 to 0x28 spans 21 to 40, which is 20 values counting both ends.
	 */
	public static final int DWIME_V3_DATA_CELL01 = 0x00000015;
	public static final int DWIME_V3_DATA_CELLEND = 0x00000028;
	public static final int DWIME_V5_DATA_MAIN = 0x00000001;
	public static final int DWIME_V5_DATA_PYTR = 0x00000002;
	public static final int DWIME_V5_DATA_PYSL = 0x00000003;
	public static final int DWIME_V5_DATA_FIXTR = 0x00000004;
	public static final int DWIME_V5_DATA_LATIN = 0x00000006;
	public static final int DWIME_V5_DATA_SKTR = 0x00000005;
	public static final int DWIME_V5_DATA_USER = 0x00000007;
	/**
	 * 0x1f to 0x3c spans 31 to 60, which is 30 values counting both ends.
	 */
	public static final int DWIME_V5_DATA_CELL01 = 0x0000001f;
	public static final int DWIME_V5_DATA_CELLEND = 0x0000003c;
	public static final int DWIME_USERDB_TYPE_CURRENT = 0x00000000;
	public static final int DWIME_USERDB_TYPE_PINYIN = 0x00007970;
	public static final int DWIME_USERDB_TYPE_STROKES = 0x00006B73;
	public static final int DWIME_USERDB_TYPE_BIGRAM = 0x6D726762;
	public static final int DWIME_USERDB_TYPE_CONTACTS = 0x746E6F63;
	public static final int DWIME_USERDB_TYPE_ENGLISH = 0x00006E65;
	public static final int DWIME_USERDB_TYPE_CUSTOM = 0x00737563;
}
