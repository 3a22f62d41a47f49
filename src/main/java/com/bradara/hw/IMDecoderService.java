/*
 * Wraps the native DWIMECore engine in static calls for pinyin keyboard input and handwriting.
 * pyInit tears the engine down, sets mCurrentMode and mCurrentLang, loads the saved user
 * dictionary, starts pinyin mode and applies the correction and fuzzy settings; hwInit sets up
 * handwriting separately with fixed options. Engine state is global, and the stored mode decides
 * which user dictionary file is read and written and whether composing text and corrections use
 * the pinyin-specific queries. Choosing a candidate saves the user dictionary: its bytes are
 * fetched on the calling thread and written on one background thread, so writes run in the order
 * they were requested.
 */
package com.bradara.hw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

import com.soldera.ime.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.PrefsManager;

public final class IMDecoderService {
	private IMDecoderService() {
	}

	/**
	 * Read once when the class loads; it picks the user dictionary file name, the data slot the
	 * user bytes go into and whether the extra handwriting options are set.
	 */
	public static final int EngineVersion = DWIMECore.getEngineVersion();
	/**
	 * Set only by pyInit here, and compared with DWIM_PINYIN by the composing, correction and user
	 * dictionary paths.
	 */
	public static int mCurrentMode = 0;
	public static int mCurrentLang = DWIMECore.DWL_Chinese;
	private static Context mContext = null;
	/**
	 * A single worker thread, so user dictionary writes queued by saveUserDB never overlap and
	 * finish in submission order.
	 */
	private static ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

	/**
	 * One correction over the composing text: begin and end are positions unpacked by
	 * getCompCorrectInfo, and type is one of the TYPE_ constants below.
	 */
	public static class CorrentItem {
		public int begin;
		public int end;
		public int type;
		public static final int TYPE_UNKNOW = 0;
		public static final int TYPE_MISPLACED = 1; /* 位置放错误 */
		public static final int TYPE_INCORRECT = 2; /* 输错字 */
		public static final int TYPE_EXTRA = 3; /* 多输入 */
		public static final int TYPE_MISSING = 4; /* 漏输入 */
	}

	/**
	 * True only when the engine has candidates while its input buffer is null or empty; with typed
	 * input, or with no candidates, it is false.
	 */
	public static boolean IsAssociate() {
		int candCnt = DWIMECore.getCandCount();
		if (candCnt > 0) {
			char[] inBuf = DWIMECore.getInputString();
			if (inBuf == null || inBuf.length == 0) {
				return true;
			}
		}
		return false;
	}

	public static boolean allowCommit() {
		return DWIMECore.isCanCommit() != 0;
	}

	/**
	 * Keeps the context and succeeds only when appBinding returns 0.
	 */
	public static boolean apkBinding(Context context) {
		mContext = context;
		return DWIMECore.appBinding(context) == 0;
	}

	/**
	 * Shuts down both the keyboard engine and the handwriting engine.
	 */
	public static void deinit() {
		DWIMECore.deinit();
		DWIMECore.hwDeinit();
	}

	public static int getCandCount() {
		return DWIMECore.getCandCount();
	}

	public static String getCandString(int select) {
		char[] candBuf = DWIMECore.getCandString(select);
		if (candBuf != null) {
			return String.valueOf(candBuf, 0, candBuf.length);
		}
		return null;
	}

	public static int getCandType(int select) {
		return DWIMECore.getCandAttr(select, 1701869940);
	}

	public static String getCommitString() {
		if (allowCommit()) {
			char[] commitBuf = DWIMECore.getCommitString();
			// Trimmed, so leading or trailing whitespace from the engine is never committed.
			return String.valueOf(commitBuf, 0, commitBuf.length).trim();
		}
		return null;
	}

	public static ArrayList<CorrentItem> getCompCorrectInfo(int select) {
		ArrayList<CorrentItem> corrRet = new ArrayList<CorrentItem>();
		// Corrections exist only in pinyin mode, as set by pyInit. Other modes give an empty list,
		// never null.
		if (mCurrentMode == DWIMECore.DWIM_PINYIN) {
			int corrCnt = DWIMECore.getCompCorrectCount(select);
			for (int i = 0; i < corrCnt; i++) {
				int itemInfo = DWIMECore.getCompCorrectInfo(select, i);
				CorrentItem item = new CorrentItem();
				// itemInfo packs begin in bits 0 to 7, a length from bit 8 and the type in bits 16
				// to 23. For 0x020305: begin is 5, itemInfo >> 8 is 515, end is (5 + 515) & 0xff =
				// 8, since the mask drops the type bits from the sum, and type is 2
				// (TYPE_INCORRECT).
				item.begin = itemInfo & 0x0ff;
				item.end = (item.begin + (itemInfo >> 8)) & 0x0ff;
				item.type = (itemInfo >> 16) & 0x0ff;
				corrRet.add(item);
			}
		}
		return corrRet;
	}

	public static String getComposingString(int select) {
		// In pinyin mode the formatted pinyin for the chosen candidate replaces the raw composing
		// text; when the engine gives none, or in other modes, the raw text is returned. The
		// result is null only when there is no composing buffer.
		char[] compositionBuf = DWIMECore.getCompString();
		if (compositionBuf != null) {
			if (mCurrentMode == DWIMECore.DWIM_PINYIN) {
				char[] formatPinyin = DWIMECore.getFormatPinyin(select);
				if (formatPinyin != null) {
					return String.valueOf(formatPinyin, 0, formatPinyin.length);
				}
			}
			return String.valueOf(compositionBuf, 0, compositionBuf.length);
		}
		return null;
	}

	public static String getInputString() {
		char[] inBuf = DWIMECore.getInputString();
		if (inBuf != null) {
			return String.valueOf(inBuf, 0, inBuf.length);
		}
		return null;
	}

	public static int getSyllableNum() {
		return DWIMECore.getSyllableCount();
	}

	public static Point getSyllableSelected() {
		Point point = new Point();
		int selInfo = DWIMECore.getSyllableSelectedInfo();
		// Low 16 bits go to x and high 16 bits to y; 0x00020001 gives (1, 2).
		point.x = selInfo & 0xffff;
		point.y = (selInfo >> 16) & 0xffff;
		return point;
	}

	public static String getSyllableString(int select) {
		char[] sylResult = DWIMECore.getSyllableString(select);
		if (sylResult != null) {
			return String.valueOf(sylResult, 0, sylResult.length);
		}
		return null;
	}

	/**
	 * Enterprise and professional engines use one fixed file whatever the mode; other versions get
	 * a file only in pinyin mode, named after the version (version 1 would give userPY_V1.bin),
	 * and null otherwise, which makes loadUserDB and saveUserDB skip the file.
	 */
	private static String getUserDBName(int currentLang, int currentInMode) {
		String dbName = null;
		if (EngineVersion == DWIMECore.VERSION_ENTERPRISE) {
			dbName = "userDBV5.bin";
		} else if (EngineVersion == DWIMECore.VERSION_PROFESSIONAL) {
			dbName = "userDBV3.bin";
		} else if (currentInMode == DWIMECore.DWIM_PINYIN) {
			dbName = "userPY_V" + EngineVersion + ".bin";
		}
		return dbName;
	}

	public static boolean hasKeyInput() {
		char[] inputPy = DWIMECore.getInputString();
		return (inputPy != null && inputPy.length > 0);
	}

	public static boolean hwInit(Context context, int candCnt) {
		mContext = context;
		// Any earlier handwriting session is ended first, so repeated calls start fresh.
		DWIMECore.hwDeinit();
		if (DWIMECore.hwInit(0) != 0) {
			return false;
		}
		DWIMECore.hwSetOption(0, 10);
		DWIMECore.hwSetOption(6, 1);
		DWIMECore.hwSetOption(1, 1);
		DWIMECore.hwSetOption(3, 1);
		DWIMECore.hwSetOption(2, 1);
		// The candidate count reaches the engine only on the enterprise version; other versions
		// leave candCnt unused.
		if (EngineVersion == DWIMECore.VERSION_ENTERPRISE) {
			DWIMECore.hwSetOption(11, candCnt);
			DWIMECore.hwSetOption(8, 1);
			DWIMECore.hwSetOption(7, 1);
		}
		return true;
	}

	public static int hwRecognize(final short[] shortPoints, final int curPoint, final int pointNums) {
		return DWIMECore.hwRecognize(shortPoints);
	}

	public static void hwReset() {
		DWIMECore.hwReset();
	}

	/**
	 * Passes a fixed phrase list and the comma string to the engine and succeeds only when it
	 * returns 3.
	 */
	public static boolean importContacts() {
		String num = ",";

		String phrase = "张三,王五,赵六";

		int ret = DWIMECore.userDBImportContacts(phrase.toCharArray(), num.toCharArray());

		return ret == 3;
	}

	public static boolean importCustomPhr() {
		String text = "多文输入法";
		String reading = "dwime";

		int idx = DWIMECore.userDBItemExisted(DWIMECore.DWIME_USERDB_TYPE_CUSTOM, text.toCharArray(), reading.toCharArray());
		// A non-zero index means the phrase is already stored, which counts as success without
		// adding it again.
		if (idx != 0) {
			return true;
		}

		int ret = DWIMECore.userDBAdd(DWIMECore.DWIME_USERDB_TYPE_CUSTOM, text.toCharArray(), reading.toCharArray());

		if (ret == 0) {
			return true;
		}

		return false;
	}

	public static boolean keyInput(int key) {
		return DWIMECore.processKey(key, 0, 0) == 0;
	}

	public static void loadData(Context context) {
		Resources res = context.getResources();
		// Each raw resource goes into a numbered engine data slot; a resource that fails to read
		// passes null to dataAdd.
		DWIMECore.dataAdd(0, ResourceUtils.readRawData(res, R.raw.hw));
		DWIMECore.dataAdd(1, ResourceUtils.readRawData(res, R.raw.md));
		DWIMECore.dataAdd(2, ResourceUtils.readRawData(res, R.raw.py));
		DWIMECore.dataAdd(3, ResourceUtils.readRawData(res, R.raw.sl));
		DWIMECore.dataAdd(6, ResourceUtils.readRawData(res, R.raw.en));
		DWIMECore.dataAdd(31, ResourceUtils.readRawData(res, R.raw.cell_1));
		DWIMECore.dataAdd(32, ResourceUtils.readRawData(res, R.raw.cell_bq));
		DWIMECore.dataAdd(33, ResourceUtils.readRawData(res, R.raw.cell_ext));
	}

	private static void loadUserDB(Context context) {
		String userDBName = getUserDBName(mCurrentLang, mCurrentMode);
		File confFile = ResourceUtils.fileInCache(context, "/userData/" + userDBName);
		if (userDBName != null) {
			byte[] userData = ResourceUtils.readData(confFile.getAbsolutePath());
			if (userData != null) {
				// The data slot follows the engine version; for any other version the bytes are
				// read but never added.
				if (EngineVersion == DWIMECore.VERSION_PRACTICAL) {
					DWIMECore.dataAdd(DWIMECore.DWIME_V1_DATA_USER, userData);
				}
				if (EngineVersion == DWIMECore.VERSION_PROFESSIONAL) {
					DWIMECore.dataAdd(DWIMECore.DWIME_V3_DATA_USER, userData);
				}
				if (EngineVersion == DWIMECore.VERSION_ENTERPRISE) {
					DWIMECore.dataAdd(DWIMECore.DWIME_V5_DATA_USER, userData);
				}
			}
		}
	}

	public static boolean pyInit(Context context, int keyboardType) {
		mContext = context;
		// The engine is torn down first, and mode and language must be set before loadUserDB
		// because it picks the file from them.
		DWIMECore.deinit();
		mCurrentMode = DWIMECore.DWIM_PINYIN;
		mCurrentLang = DWIMECore.DWL_Chinese;
		loadUserDB(mContext);
		// Any keyboard type other than the full keyboard falls back to the nine-key one.
		int ret = DWIMECore.init(DWIMECore.DWL_Chinese, keyboardType == DWIMECore.DWKBT_QWERTY ? DWIMECore.DWKBT_QWERTY : DWIMECore.DWKBT_DIGIT, DWIMECore.DWIM_PINYIN);
		if (ret != 0) {
			return false;
		}
		// After a successful init: correction follows the preference switch, contact words are
		// enabled, and special keys are sent for auto-back, auto-commit and the 26-letter option.
		DWIMECore.setCorrect(PrefsManager.isSwitchEnabled() ? 1 : 0);
		DWIMECore.setOption(DWIMECore.DWIME_OPTIONS_CONTACT, 1);
		DWIMECore.processKey(DWIMECore.SPKEY_API_AUTOBACK, 0, 0);
		DWIMECore.processKey(DWIMECore.SPKEY_API_AUTOCOMMIT, 0, 0);
		DWIMECore.processKey(DWIMECore.DWKEY_API_ENABLE_26_LETTER, 0, 1);
		setFuzzy();
		return true;
	}

	public static void reset() {
		DWIMECore.reset();
	}

	/**
	 * The file is created up front, then the engine's bytes are fetched now on the calling thread
	 * and written later on the worker; a null result leaves the file as created.
	 */
	public static void saveUserDB(final Context context) {
		String userDBName = getUserDBName(mCurrentLang, mCurrentMode);
		final File confFile = ResourceUtils.fileInCache(context, "/userData/" + userDBName);
		if (userDBName != null) {
			if (!confFile.exists()) {
				try {
					confFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			final byte[] curUserDB = DWIMECore.userDBCopy();
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					if (curUserDB != null) {
						ResourceUtils.writeData(confFile.getAbsolutePath(), curUserDB);
					}
				}
			});
		}
	}

	public static void selectCand(Context context, int selIdx) {
		// An index at or past the candidate count is ignored; each accepted choice updates the
		// engine and then saves the user dictionary.
		if (selIdx < getCandCount()) {
			DWIMECore.setCandSelect(selIdx);
			saveUserDB(context);
		}
	}

	public static void selectSyllable(int selIdx) {
		if (selIdx < getSyllableNum()) {
			DWIMECore.setSyllableSelect(selIdx);
		}
	}

	/**
	 * The fuzzy pinyin pairs of the settings screen: the engine's own pairs by their flags, and
	 * zh=j, s=c and q=ch as its custom pairs 1 to 3. None while the master switch is off.
	 */
	private static void setFuzzy() {
		// The custom pairs are registered on every call, even with the master switch off; type
		// then stays 0 and is still sent to the engine.
		DWIMECore.customPYFuzzy(new String[]{"zh", "s", "q"}, new String[]{"j", "c", "ch"});
		int type = 0;
		if (PrefsManager.isFuzzyWordEnabled()) {
			type |= PrefsManager.isFuzzyChC() ? DWIMECore.FUZZY_C_CH : 0;
			type |= PrefsManager.isFuzzyShS() ? DWIMECore.FUZZY_S_SH : 0;
			type |= PrefsManager.isFuzzyZhZ() ? DWIMECore.FUZZY_Z_ZH : 0;
			type |= PrefsManager.isFuzzyKG() ? DWIMECore.FUZZY_K_G : 0;
			type |= PrefsManager.isFuzzyFH() ? DWIMECore.FUZZY_F_H : 0;
			type |= PrefsManager.isFuzzyNL() ? DWIMECore.FUZZY_N_L : 0;
			type |= PrefsManager.isFuzzyLR() ? DWIMECore.FUZZY_L_R : 0;
			type |= PrefsManager.isFuzzyAngAn() ? DWIMECore.FUZZY_AN_ANG : 0;
			type |= PrefsManager.isFuzzyEngEn() ? DWIMECore.FUZZY_EN_ENG : 0;
			type |= PrefsManager.isFuzzyIngIn() ? DWIMECore.FUZZY_IN_ING : 0;
			type |= PrefsManager.isFuzzyIangIan() ? DWIMECore.FUZZY_IAN_IANG : 0;
			type |= PrefsManager.isFuzzyUangUan() ? DWIMECore.FUZZY_UAN_UANG : 0;
			type |= PrefsManager.isFuzzyAnAi() ? DWIMECore.FUZZY_AN_AI : 0;
			type |= PrefsManager.isFuzzyUnOng() ? DWIMECore.FUZZY_UN_ONG : 0;
			type |= PrefsManager.isFuzzyZhJ() ? DWIMECore.FUZZY_CUSTOM1 : 0;
			type |= PrefsManager.isFuzzySC() ? DWIMECore.FUZZY_CUSTOM2 : 0;
			type |= PrefsManager.isFuzzyQCh() ? DWIMECore.FUZZY_CUSTOM3 : 0;
		}
		DWIMECore.setPYFuzzy(type);
	}

	public static void unloadData() {
		DWIMECore.dataClear();
	}
	
	/**
	 * Nothing is released here; it always reports success.
	 */
	public static boolean hwEnd(){
		return true;
	}
}
