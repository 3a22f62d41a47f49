/* Stand-in for libDWIMECore, the vendor's native pinyin/handwriting engine behind
 * com.bradara.hw.DWIMECore: a licensed binary that no package registry serves. It implements the
 * natives that the Java code calls; DWIMECore.java declares more, which nothing calls.
 * Pinyin: letters (26-key) or digit groups 2-9 (9-key) are matched, syllable by syllable, against a
 * small table of common syllables and words of our own (T below). The candidates are the entries
 * matching the longest part of the input (the last syllable may be unfinished), then the raw input.
 * Picking a candidate that leaves input behind keeps it as chosen text, and Back undoes it.
 * 9-key syllable choices are the Mandarin syllables (SYLS) whose letters fit the first digit groups.
 * Fuzzy pinyin: the pairs enabled by setPYFuzzy (customPYFuzzy gives the custom ones) let a
 * syllable's initial or final stand for its pair's other side; exact spellings rank first.
 * Correction (setCorrect): input that spells no syllables is tried with two neighbouring letters
 * swapped, from the end; the first swap that spells adds the words taking the whole input.
 * User dictionary: each picked word counts, and more picks rank a word earlier among those taking
 * as much input. userDBCopy gives the counts as text lines "key word-index picks", which dataAdd
 * (slot 7) reads back; deinit forgets them. The other data given to dataAdd is not parsed.
 * Handwriting: each stroke is named by its direction (HW below) and the strokes in order are
 * looked up in a small table of simple characters; the result is the candidate list.
 * Not reproduced: association, correction info, and phrases or contacts added by hand; those calls
 * answer 0. One global state, no locking. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <uchar.h>

#define DWR_OK 0
#define DWR_Ignored 1
#define DWR_Failed 0x10
#define DWR_EngineNotInit 0x11
#define MAXIN 64
#define MAXCAND 256
#define MAXSYL 32
#define MAXOUT 256

static const char SYLS[] = "a ai an ang ao ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu "
    "ca cai can cang cao ce cen ceng cha chai chan chang chao che chen cheng chi chong chou chu chua chuai "
    "chuan chuang chui chun chuo ci cong cou cu cuan cui cun cuo da dai dan dang dao de dei den deng di dia "
    "dian diao die ding diu dong dou du duan dui dun duo e ei en eng er fa fan fang fei fen feng fo fou fu "
    "ga gai gan gang gao ge gei gen geng gong gou gu gua guai guan guang gui gun guo ha hai han hang hao he "
    "hei hen heng hong hou hu hua huai huan huang hui hun huo ji jia jian jiang jiao jie jin jing jiong jiu "
    "ju juan jue jun ka kai kan kang kao ke kei ken keng kong kou ku kua kuai kuan kuang kui kun kuo la lai "
    "lan lang lao le lei leng li lia lian liang liao lie lin ling liu lo long lou lu luan lue lun luo lv lve "
    "ma mai man mang mao me mei men meng mi mian miao mie min ming miu mo mou mu na nai nan nang nao ne nei "
    "nen neng ni nian niang niao nie nin ning niu nong nou nu nuan nue nuo nv nve o ou pa pai pan pang pao "
    "pei pen peng pi pian piao pie pin ping po pou pu qi qia qian qiang qiao qie qin qing qiong qiu qu quan "
    "que qun ran rang rao re ren reng ri rong rou ru rua ruan rui run ruo sa sai san sang sao se sen seng "
    "sha shai shan shang shao she shei shen sheng shi shou shu shua shuai shuan shuang shui shun shuo si "
    "song sou su suan sui sun suo ta tai tan tang tao te teng ti tian tiao tie ting tong tou tu tuan tui "
    "tun tuo wa wai wan wang wei wen weng wo wu xi xia xian xiang xiao xie xin xing xiong xiu xu xuan xue "
    "xun ya yan yang yao ye yi yin ying yo yong you yu yuan yue yun za zai zan zang zao ze zei zen zeng zha "
    "zhai zhan zhang zhao zhe zhei zhen zheng zhi zhong zhou zhu zhua zhuai zhuan zhuang zhui zhun zhuo zi "
    "zong zou zu zuan zui zun zuo";

/* key: syllables joined by '; value: words of as many characters as the key has syllables, most
 * common first. Single syllables come first, so that they lead when a word ties with them. */
static const struct { const char *k; const char16_t *v; } T[] = {
    {"a", u"啊阿"}, {"ai", u"爱哎矮"}, {"an", u"安按暗岸"}, {"ao", u"奥熬"}, {"ba", u"把吧八爸拔"},
    {"bai", u"白百摆败"}, {"ban", u"半办班般板"}, {"bang", u"帮棒"}, {"bao", u"包报保宝饱抱"},
    {"bei", u"被北备背杯"}, {"ben", u"本笨奔"}, {"bi", u"比必笔避币"}, {"bian", u"边变便遍"},
    {"biao", u"表标"}, {"bie", u"别"}, {"bing", u"并病冰兵"}, {"bo", u"波博"}, {"bu", u"不部步布补"},
    {"cai", u"才菜采财"}, {"can", u"参餐"}, {"cao", u"草"}, {"ce", u"测策"}, {"ceng", u"层曾"},
    {"cha", u"查茶差"}, {"chan", u"产"}, {"chang", u"长常场唱"}, {"chao", u"超朝吵"}, {"che", u"车"},
    {"chen", u"陈晨"}, {"cheng", u"成城程称"}, {"chi", u"吃持迟"}, {"chu", u"出处初"},
    {"chuan", u"穿船传"}, {"chuang", u"床窗创"}, {"chun", u"春"}, {"ci", u"次此词"}, {"cong", u"从聪"},
    {"cuo", u"错"}, {"da", u"大打答达"}, {"dai", u"带代待"}, {"dan", u"但单蛋"}, {"dang", u"当党"},
    {"dao", u"到道倒"}, {"de", u"的得德"}, {"deng", u"等灯"}, {"di", u"地第低弟"}, {"dian", u"点电店"},
    {"diao", u"掉"}, {"ding", u"定顶"}, {"dong", u"东动懂冬"}, {"dou", u"都"}, {"du", u"读度独"},
    {"duan", u"段短断"}, {"dui", u"对队"}, {"duo", u"多"}, {"e", u"饿"}, {"er", u"而二儿耳"},
    {"fa", u"发法"}, {"fan", u"饭反"}, {"fang", u"方放房"}, {"fei", u"非飞费"}, {"fen", u"分份"},
    {"feng", u"风"}, {"fu", u"服父复"}, {"gai", u"该改"}, {"gan", u"感干敢"}, {"gang", u"刚"},
    {"gao", u"高告"}, {"ge", u"个歌哥"}, {"gei", u"给"}, {"gen", u"跟根"}, {"geng", u"更"},
    {"gong", u"工公共"}, {"gou", u"够狗"}, {"gu", u"古故"}, {"gua", u"挂"}, {"guan", u"关管"},
    {"guang", u"光广"}, {"gui", u"贵"}, {"guo", u"国过果"}, {"ha", u"哈"}, {"hai", u"还海孩"},
    {"han", u"汉"}, {"hao", u"好号"}, {"he", u"和合河喝"}, {"hei", u"黑"}, {"hen", u"很"},
    {"hong", u"红"}, {"hou", u"后候"}, {"hu", u"湖户"}, {"hua", u"话花化画"}, {"huai", u"坏"},
    {"huan", u"还换欢"}, {"huang", u"黄"}, {"hui", u"会回"}, {"huo", u"或活火"}, {"ji", u"几机记及"},
    {"jia", u"家加"}, {"jian", u"见间件"}, {"jiang", u"将讲"}, {"jiao", u"叫教"}, {"jie", u"接节姐"},
    {"jin", u"进今金"}, {"jing", u"经京"}, {"jiu", u"就九"}, {"ju", u"局举"}, {"jue", u"觉"},
    {"kai", u"开"}, {"kan", u"看"}, {"ke", u"可课"}, {"kong", u"空"}, {"kou", u"口"}, {"kuai", u"快块"},
    {"lai", u"来"}, {"lao", u"老"}, {"le", u"了乐"}, {"lei", u"类累"}, {"leng", u"冷"}, {"li", u"里理力"},
    {"lian", u"连"}, {"liang", u"两"}, {"liao", u"了"}, {"lin", u"林"}, {"ling", u"另"}, {"liu", u"六留"},
    {"long", u"龙"}, {"lu", u"路"}, {"lv", u"绿旅"}, {"ma", u"吗妈马"}, {"mai", u"买卖"}, {"man", u"满慢"},
    {"mang", u"忙"}, {"mao", u"毛猫"}, {"me", u"么"}, {"mei", u"没每美"}, {"men", u"们门"}, {"mi", u"米"},
    {"mian", u"面"}, {"min", u"民"}, {"ming", u"名明"}, {"mu", u"目"}, {"na", u"那拿哪"}, {"nan", u"男难南"},
    {"nao", u"脑"}, {"ne", u"呢"}, {"nei", u"内"}, {"neng", u"能"}, {"ni", u"你泥"}, {"nian", u"年念"},
    {"niu", u"牛"}, {"nv", u"女"}, {"pa", u"怕"}, {"pao", u"跑"}, {"peng", u"朋"}, {"pi", u"皮"},
    {"pian", u"片"}, {"piao", u"票"}, {"ping", u"平"}, {"qi", u"起其七气"}, {"qian", u"前钱千"},
    {"qiang", u"强"}, {"qie", u"且"}, {"qin", u"亲"}, {"qing", u"请情"}, {"qu", u"去取"}, {"quan", u"全"},
    {"que", u"却"}, {"ran", u"然"}, {"rang", u"让"}, {"re", u"热"}, {"ren", u"人认"}, {"ri", u"日"},
    {"rong", u"容"}, {"ru", u"如"}, {"san", u"三"}, {"se", u"色"}, {"sha", u"啥"}, {"shan", u"山"},
    {"shang", u"上"}, {"shao", u"少"}, {"she", u"社"}, {"shei", u"谁"}, {"shen", u"什身深"},
    {"sheng", u"生声"}, {"shi", u"是时事十"}, {"shou", u"手收"}, {"shu", u"书数"}, {"shui", u"水谁"},
    {"shuo", u"说"}, {"si", u"四思"}, {"song", u"送"}, {"su", u"诉"}, {"suo", u"所"}, {"ta", u"他她它"},
    {"tai", u"太"}, {"tan", u"谈"}, {"tian", u"天"}, {"tiao", u"条"}, {"ting", u"听"}, {"tong", u"同"},
    {"tou", u"头"}, {"tu", u"图"}, {"wai", u"外"}, {"wan", u"完晚万"}, {"wang", u"网往"}, {"wei", u"为位"},
    {"wen", u"问文"}, {"wo", u"我"}, {"wu", u"无五"}, {"xi", u"喜西"}, {"xia", u"下夏"}, {"xian", u"先现"},
    {"xiang", u"想向"}, {"xiao", u"小笑"}, {"xie", u"写谢"}, {"xin", u"新心"}, {"xing", u"行性"},
    {"xue", u"学"}, {"ya", u"呀"}, {"yan", u"眼言"}, {"yang", u"样"}, {"yao", u"要"}, {"ye", u"也"},
    {"yi", u"一以"}, {"yin", u"因"}, {"ying", u"应"}, {"yong", u"用"}, {"you", u"有又"}, {"yu", u"与"},
    {"yuan", u"元"}, {"yue", u"月"}, {"zai", u"在再"}, {"zao", u"早"}, {"ze", u"则"}, {"zen", u"怎"},
    {"zhan", u"站"}, {"zhang", u"张"}, {"zhao", u"找"}, {"zhe", u"这"}, {"zhen", u"真"}, {"zheng", u"正"},
    {"zhi", u"只知"}, {"zhong", u"中"}, {"zhu", u"主住"}, {"zi", u"自"}, {"zong", u"总"}, {"zou", u"走"},
    {"zui", u"最"}, {"zuo", u"做作坐"},
    {"ni'hao", u"你好"}, {"ni'men", u"你们"}, {"wo'men", u"我们"}, {"ta'men", u"他们她们"},
    {"zhong'guo", u"中国"}, {"zhong'wen", u"中文"}, {"xie'xie", u"谢谢"}, {"shen'me", u"什么"},
    {"zen'me", u"怎么"}, {"mei'you", u"没有"}, {"xi'huan", u"喜欢"}, {"peng'you", u"朋友"},
    {"shi'jian", u"时间事件"}, {"jin'tian", u"今天"}, {"ming'tian", u"明天"}, {"zuo'tian", u"昨天"},
    {"xian'zai", u"现在"}, {"ke'yi", u"可以"}, {"yi'qi", u"一起"}, {"yi'ding", u"一定"}, {"yi'xia", u"一下"},
    {"gong'zuo", u"工作"}, {"xue'sheng", u"学生"}, {"lao'shi", u"老师"}, {"zhi'dao", u"知道"},
    {"ren'wei", u"认为"}, {"dian'hua", u"电话"}, {"shou'ji", u"手机"}, {"dian'nao", u"电脑"},
    {"wen'ti", u"问题"}, {"ru'guo", u"如果"}, {"yin'wei", u"因为"}, {"suo'yi", u"所以"}, {"dan'shi", u"但是"},
    {"ke'shi", u"可是"}, {"hai'shi", u"还是"}, {"yi'jing", u"已经"}, {"mei'guo", u"美国"},
    {"bei'jing", u"北京"}, {"shang'hai", u"上海"}, {"xi'an", u"西安"}, {"xin'jiang", u"新疆"},
    {"ha'sa'ke", u"哈萨克"}, {"ha'sa'ke'yu", u"哈萨克语"}, {"wu'lu'mu'qi", u"乌鲁木齐"}, {"yi'li", u"伊犁"},
    {"dui'bu'qi", u"对不起"}, {"mei'guan'xi", u"没关系"}, {"bu'hao'yi'si", u"不好意思"},
    {"zai'jian", u"再见"}, {"bu'yong", u"不用"}, {"bu'shi", u"不是"}, {"bu'cuo", u"不错"},
    {"kai'xin", u"开心"}, {"gao'xing", u"高兴"}, {"hen'hao", u"很好"}, {"zhen'de", u"真的"},
    {"ji'dian", u"几点"}, {"duo'shao", u"多少"}, {"xiao'shi", u"小时"}, {"fen'zhong", u"分钟"},
    {"xing'qi", u"星期"}, {"zhou'mo", u"周末"}, {"jia'ren", u"家人"}, {"ma'ma", u"妈妈"}, {"ba'ba", u"爸爸"},
    {"hai'zi", u"孩子"}, {"yi'sheng", u"医生"}, {"yi'yuan", u"医院"}, {"xue'xiao", u"学校"},
    {"gong'si", u"公司"}, {"chi'fan", u"吃饭"}, {"shui'jiao", u"睡觉"}, {"shang'ban", u"上班"},
    {"xia'ban", u"下班"}, {"hui'jia", u"回家"}, {"sheng'ri", u"生日"}, {"kuai'le", u"快乐"},
    {"xin'nian", u"新年"}, {"zhu'yi", u"注意"}, {"bang'zhu", u"帮助"}, {"xi'wang", u"希望"},
    {"wei'shen'me", u"为什么"}, {"zhe'ge", u"这个"}, {"na'ge", u"那个"}, {"zhe'li", u"这里"},
    {"na'li", u"那里"}, {"yi'ge", u"一个"}, {"shi'hou", u"时候"}, {"di'fang", u"地方"}, {"dong'xi", u"东西"},
    {"yi'si", u"意思"}, {"ming'zi", u"名字"}, {"sheng'huo", u"生活"}, {"di'tie", u"地铁"}, {"fei'ji", u"飞机"},
    {"huo'che", u"火车"}, {"qi'che", u"汽车"}, {"ke'neng", u"可能"}, {"ying'gai", u"应该"},
    {"xu'yao", u"需要"}, {"fei'chang", u"非常"}, {"wei'xin", u"微信"}, {"shu'ru'fa", u"输入法"},
    {"jian'pan", u"键盘"}, {"han'zi", u"汉字"}, {"pin'yin", u"拼音"}, {"ying'yu", u"英语"},
    {"fan'yi", u"翻译"}, {"yu'yin", u"语音"}, {"biao'qing", u"表情"}, {"wang'luo", u"网络"},
    {"ri'qi", u"日期"}, {"ren'min", u"人民"}, {"guo'jia", u"国家"}, {"da'xue", u"大学"},
    {"lao'ban", u"老板"}, {"qing'wen", u"请问"}, {"mei'shi", u"没事"},
};
#define NT ((int) (sizeof T / sizeof T[0]))

/* handwriting: strokes by direction, h 横 (right), s 竖 (down), p 撇 (down left), n 捺 (down right),
 * z 横折 (right, then down); the characters drawn with those strokes in that order */
static const struct { const char *s; const char16_t *v; } HW[] = {
    {"h", u"一"}, {"hh", u"二"}, {"hhh", u"三"}, {"hs", u"十丁"}, {"hhs", u"干"}, {"hsh", u"土工"},
    {"hhsh", u"王"}, {"pn", u"人八"}, {"hpn", u"大"}, {"szh", u"口"}, {"szhs", u"中"}, {"szhh", u"日"},
};
#define NHW ((int) (sizeof HW / sizeof HW[0]))
#define MAXSTROKE 16

/* fuzzy pairs in the order of the FUZZY_* bits; bits 17-21 are the pairs customPYFuzzy gives */
static const char FZS[] = "c ch s sh z zh k g f h n l l r an ang en eng in ing ian iang uan uang an ai un ong "
    "ie ue un iong eng ong";
static char fz[22][2][6];
static int fuzzy, corr;

static const char *const DIG[10] = {"", "", "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz"};

static char sy[450][8];                  /* SYLS, split */
static int syl_n[450], nsy;
static int inited, kb = 26;
static char in[MAXIN + 2];               /* keys typed since the last commit */
static int len, pos;                     /* in[0..pos) is taken by chosen candidates */
static jchar pre[MAXOUT];                /* chosen text, not yet committed */
static int plen;
static struct { int pos, plen; } stk[MAXIN + 1];   /* choices, for Back */
static int nstk;
static jchar com[MAXOUT];
static int clen, cancommit;
/* t == NULL: raw input; k, w: word w of table entry k (k < 0: handwriting); r: rank, higher first */
static struct { const char16_t *t; int n, used, k, w; long r; } cand[MAXCAND];
static int ncand;
static char syl[MAXSYL][8];
static int nsyl, sylat;
static char seg[MAXIN + 2];              /* seg[i]: the pattern from i on spells as syllables */
#define MAXUD 256
static struct { int k, w, c; } ud[MAXUD];   /* user dictionary: word w of table entry k, picked c times */
static int nud;

/* a typed key p stands for letter l: itself, or a digit whose group holds l */
static int cm(char p, char l) { return p == l || (p >= '2' && p <= '9' && strchr(DIG[p - '0'], l)); }

/* syllable s (L letters) against p[i..n): L if whole, -k if p ends after k letters, else 0 */
static int msyl(const char *s, int L, const char *p, int i, int n) {
    for (int j = 0; j < L; j++) {
        if (i + j >= n) return j ? -j : 0;
        if (!cm(p[i + j], s[j])) return 0;
    }
    return L;
}

/* spellings of syllable s: itself, then with its initial, its final or both swapped by a fuzzy pair */
static int spellings(const char *s, char v[][8]) {
    int il = (strchr("zcs", s[0]) && s[1] == 'h') ? 2 : strchr("aeiouv", s[0]) ? 0 : 1, ni = 1, nf = 1, nv = 0;
    char ini[4][6], fin[4][6];
    memcpy(ini[0], s, il); ini[0][il] = 0;
    strcpy(fin[0], s + il);
    for (int b = 0; b < 22; b++) {
        if (!(fuzzy >> b & 1) || !fz[b][0][0] || !fz[b][1][0]) continue;
        for (int x = 0; x < 2; x++) {
            if (!strchr("aeiouv", fz[b][x][0])) { if (!strcmp(ini[0], fz[b][x]) && ni < 4) strcpy(ini[ni++], fz[b][!x]); }
            else if (!strcmp(fin[0], fz[b][x]) && nf < 4) strcpy(fin[nf++], fz[b][!x]);
        }
    }
    for (int a = 0; a < ni; a++)
        for (int f = 0; f < nf; f++) snprintf(v[nv++], 8, "%s%s", ini[a], fin[f]);
    return nv;
}

/* msyl over the spellings of syllable s: a whole match first, the longest; the spelling goes to m */
static int fsyl(const char *s, int L, const char *p, int i, int n, char *m) {
    char v[16][8];
    int nv, best = 0, r;
    memcpy(v[0], s, L); v[0][L] = 0;
    strcpy(m, v[0]);
    nv = fuzzy ? spellings(v[0], v) : 1;
    for (int j = 0; j < nv; j++) {
        r = msyl(v[j], (int) strlen(v[j]), p, i, n);
        if ((r > 0 && r > best) || (best <= 0 && r < best)) { best = r; strcpy(m, v[j]); }
    }
    return best;
}

static int slen(const char *k) { const char *e = strchr(k, '\''); return e ? (int) (e - k) : (int) strlen(k); }

static void mkseg(const char *p, int n) {
    char m[8];
    seg[n] = 1;
    for (int i = n - 1; i >= 0; i--) {
        seg[i] = 0;
        if (p[i] == '\'') { seg[i] = seg[i + 1]; continue; }
        for (int k = 0; k < nsy && !seg[i]; k++) {
            int r = fsyl(sy[k], syl_n[k], p, i, n, m);
            if (r < 0 || (r > 0 && seg[i + r])) seg[i] = 1;
        }
    }
}

/* how many chars of p[0..n) the key's syllables take (only the last may be unfinished); 0: none.
 * exact: 2 if the last syllable is whole, plus 1 if no fuzzy spelling was needed */
static int mkey(const char *k, const char *p, int n, int *exact) {
    int i = 0, plain = 1;
    char m[8];
    while (*k) {
        int L = slen(k), r;
        if (i > 0 && i < n && p[i] == '\'') i++;
        if (i >= n) return 0;
        r = fsyl(k, L, p, i, n, m);
        if (r == 0) return 0;
        plain &= !strncmp(m, k, L) && !m[L];
        k += L;
        if (r < 0) { if (*k) return 0; *exact = plain; return n; }
        i += r;
        if (*k) k++;
    }
    *exact = 2 + plain;
    return i;
}

/* the part of the pattern from i spells key k: writes its letters to o, returns the new i */
static int spell(const char *k, const char *p, int i, int n, jchar *o, int *m) {
    char v[8];
    for (int first = 1; *k; first = 0) {
        int L = slen(k);
        if (!first) { if (i < n && p[i] == '\'') i++; o[(*m)++] = '\''; }
        fsyl(k, L, p, i, n, v);
        for (int j = 0; v[j] && i < n; j++, i++) o[(*m)++] = (jchar) v[j];
        k += L;
        if (*k) k++;
    }
    return i;
}

static int u16len(const char16_t *s) { int n = 0; while (s[n]) n++; return n; }

/* characters per word of table entry k: one per syllable of its key */
static int nch(int k) { int ns = 1; for (const char *c = T[k].k; *c; c++) ns += *c == '\''; return ns; }

static int picks(int k, int w) {
    for (int i = 0; i < nud; i++) if (ud[i].k == k && ud[i].w == w) return ud[i].c;
    return 0;
}

static void pick(int k, int w, int c) {
    int i = 0;
    while (i < nud && !(ud[i].k == k && ud[i].w == w)) i++;
    if (i == MAXUD) return;
    if (i == nud) { ud[i].k = k; ud[i].w = w; ud[i].c = 0; nud++; }
    ud[i].c = ud[i].c + c > 0xffff ? 0xffff : ud[i].c + c;
}

static void mksyl(void) {
    int s = pos;
    nsyl = 0;
    while (s < len && !(in[s] >= '2' && in[s] <= '9')) s++;
    if (s >= len) return;
    sylat = s;
    for (int L = 6; L >= 1; L--)
        for (int k = 0; k < nsy && nsyl < MAXSYL; k++)
            if (syl_n[k] == L && msyl(sy[k], L, in, s, len) == L) strcpy(syl[nsyl++], sy[k]);
    for (const char *l = DIG[in[s] - '0']; *l && nsyl < MAXSYL; l++) {
        int dup = 0;
        for (int j = 0; j < nsyl; j++) dup |= syl[j][0] == *l && !syl[j][1];
        if (!dup) { syl[nsyl][0] = *l; syl[nsyl++][1] = 0; }
    }
}

/* adds the words of table entry k, which take u chars of the input, in rank order: more input taken
 * first, then whole syllables, then exact spellings, then more picks, then table order */
static void add(int k, int u, int ex) {
    int ns = nch(k), vl = u16len(T[k].v), i, j;
    for (i = 0; i + ns <= vl && ncand < MAXCAND - 1; i += ns) {
        long r = ((long) (u * 4 + ex) << 16) + picks(k, i / ns);
        for (j = ncand; j > 0 && cand[j - 1].r < r; j--) cand[j] = cand[j - 1];
        cand[j].t = T[k].v + i; cand[j].n = ns; cand[j].used = u; cand[j].k = k; cand[j].w = i / ns; cand[j].r = r;
        ncand++;
    }
}

static void swap(char *p, int i) { char c = p[i]; p[i] = p[i + 1]; p[i + 1] = c; }

static void gen(void) {
    char *p = in + pos;
    int n = len - pos, k, i, j, ex, u, fixed = 0;
    ncand = 0;
    nsyl = 0;
    if (n <= 0) return;
    mkseg(p, n);
    if (corr && !seg[0]) {   /* correction: two neighbouring letters swapped, from the end */
        for (i = n - 2; i >= 0 && !fixed; i--) {
            swap(p, i);
            mkseg(p, n);
            for (k = 0, fixed = seg[0]; fixed && k < NT; k++) if (mkey(T[k].k, p, n, &ex) == n) add(k, n, ex);
            swap(p, i);
        }
        mkseg(p, n);
    }
    for (k = 0; k < NT; k++) {
        u = mkey(T[k].k, p, n, &ex);
        if (!u || (u < n && !seg[u])) continue;
        add(k, u, ex);
    }
    for (i = 0, k = 0; i < ncand; i++) {           /* drop repeated words, keeping the first */
        int dup = 0;
        for (j = 0; j < k && !dup; j++) dup = cand[j].n == cand[i].n && !memcmp(cand[j].t, cand[i].t, cand[i].n * sizeof(char16_t));
        if (!dup) cand[k++] = cand[i];
    }
    ncand = k;
    cand[ncand].t = NULL; cand[ncand].n = n; cand[ncand].used = n; cand[ncand].k = -1;
    ncand++;
    mksyl();
}

static void clear(void) { len = pos = plen = nstk = ncand = nsyl = 0; }

static void commit(void) {
    memcpy(com, pre, plen * sizeof(jchar));
    clen = plen;
    cancommit = 1;
    clear();
}

static int sel(int i) {
    cancommit = 0;
    if (i < 0 || i >= ncand) return DWR_Failed;
    if (!cand[i].t) {
        for (int j = pos; j < len; j++) pre[plen++] = (jchar) in[j];
        commit();
        return DWR_OK;
    }
    if (cand[i].k >= 0) pick(cand[i].k, cand[i].w, 1);
    stk[nstk].pos = pos; stk[nstk].plen = plen; nstk++;
    memcpy(pre + plen, cand[i].t, cand[i].n * sizeof(jchar));
    plen += cand[i].n;
    pos += cand[i].used;
    if (pos < len && in[pos] == '\'') pos++;
    if (pos >= len) commit(); else gen();
    return DWR_OK;
}

static int key_in(int key) {
    if (key >= 0x90 && key <= 0xA1) return DWR_OK;   /* API switches: auto-back, auto-commit, 26-letter... */
    if (!inited) return DWR_EngineNotInit;
    cancommit = 0;
    if (key >= 'A' && key <= 'Z') key += 'a' - 'A';
    if ((key >= 'a' && key <= 'z') || (kb == 9 && key >= '2' && key <= '9') || key == '\'') {
        if (len >= MAXIN || (key == '\'' && (len == pos || in[len - 1] == '\''))) return DWR_Ignored;
        in[len++] = (char) key;
        gen();
        return DWR_OK;
    }
    switch (key) {
    case 0x86: /* Back: undo the last choice, else drop the last key */
        if (nstk) { nstk--; pos = stk[nstk].pos; plen = stk[nstk].plen; }
        else if (len > pos) len--;
        else return DWR_Ignored;
        if (len == pos) clear(); else gen();
        return DWR_OK;
    case 0x85: case 0x88: /* OK, Space: the first candidate */
        return ncand ? sel(0) : DWR_Ignored;
    case 0x87: /* Return: the typed keys as they are */
        return ncand ? sel(ncand - 1) : DWR_Ignored;
    }
    return DWR_Ignored;
}

/* the direction of a move: h right, s down, p down left, n down right, x anything else */
static char dir(long long dx, long long dy) {
    if (dx > 0 && 5 * llabs(dy) <= 2 * dx) return 'h';
    if (dy > 0 && 5 * llabs(dx) <= 2 * dy) return 's';
    return dy > 0 ? (dx < 0 ? 'p' : 'n') : 'x';
}

/* one stroke of m points (x, y): its direction, or z for a right-then-down turn; a bend that lies
 * within a quarter of the stroke's length from its chord (a hook, a curve) is not a turn */
static char stroke(const jshort *q, int m) {
    long long ex = q[2 * m - 2] - q[0], ey = q[2 * m - 1] - q[1], far = 0, d;
    int c = 0;
    for (int i = 1; i < m - 1; i++) {
        d = llabs(ex * (q[2 * i + 1] - q[1]) - ey * (q[2 * i] - q[0]));
        if (d > far) { far = d; c = i; }
    }
    if (far * 4 <= ex * ex + ey * ey) return dir(ex, ey);
    return dir(q[2 * c] - q[0], q[2 * c + 1] - q[1]) == 'h' && dir(q[2 * m - 2] - q[2 * c], q[2 * m - 1] - q[2 * c + 1]) == 's' ? 'z' : 'x';
}

static jcharArray jchars(JNIEnv *env, const jchar *s, int n) {
    jcharArray a = (*env)->NewCharArray(env, n);
    if (a && n) (*env)->SetCharArrayRegion(env, a, 0, n, s);
    return a;
}

static jcharArray jascii(JNIEnv *env, const char *s, int n) {
    jchar b[MAXOUT];
    for (int i = 0; i < n; i++) b[i] = (jchar) (unsigned char) s[i];
    return jchars(env, b, n);
}

/* composing text: the chosen words, then the rest of the input spelt as syllables */
static jcharArray comp(JNIEnv *env) {
    jchar o[MAXOUT];
    const char *p = in + pos;
    int m = plen, i = 0, n = len - pos, k, ex, u;
    char v[8];
    memcpy(o, pre, plen * sizeof(jchar));
    if (n > 0) mkseg(p, n);
    while (i < n && m < MAXOUT - 3 * MAXIN) {
        const char *best = NULL;
        int bu = 0, be = 0;
        if (p[i] == '\'') { o[m++] = '\''; i++; continue; }
        if (m > plen && o[m - 1] != '\'') o[m++] = '\'';
        for (k = 0; k < NT; k++) {
            u = mkey(T[k].k, p + i, n - i, &ex);
            if (u && (i + u == n || seg[i + u]) && (u > bu || (u == bu && ex > be))) { best = T[k].k; bu = u; be = ex; }
        }
        if (!best) {   /* no word: the longest syllable that leaves the rest spellable, else one the input ends in */
            const char *part = NULL;
            for (k = 0; k < nsy; k++) {
                int r = fsyl(sy[k], syl_n[k], p, i, n, v);
                if (r > bu && seg[i + r]) { bu = r; best = sy[k]; }
                else if (r < 0 && !part) part = sy[k];
            }
            if (!best) best = part;
        }
        if (!best) { while (i < n) o[m++] = (jchar) p[i++]; break; }
        i = spell(best, p, i, n, o, &m);
    }
    return jchars(env, o, m);
}

#define F(ret, name, ...) JNIEXPORT ret JNICALL Java_com_bradara_hw_DWIMECore_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define UNUSED (void) env; (void) cls

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm; (void) reserved;
    for (const char *s = SYLS; *s && nsy < 450;) {
        int L = 0;
        while (s[L] && s[L] != ' ') L++;
        memcpy(sy[nsy], s, L); sy[nsy][L] = 0; syl_n[nsy++] = L;
        s += L;
        while (*s == ' ') s++;
    }
    for (int i = 0, n = 0, at = 0; i < 34 && sscanf(FZS + at, "%5s%n", fz[i / 2][i % 2], &n) == 1; i++) at += n;
    return JNI_VERSION_1_6;
}

F(jint, appBinding, jobject context) { UNUSED; (void) context; return DWR_OK; }
F(jint, init, jint language, jint kbtype, jint inputmode) {
    UNUSED; (void) language; (void) inputmode; kb = kbtype == 9 ? 9 : 26; inited = 1;
    clear(); cancommit = 0; clen = 0;
    return DWR_OK;
}
F(jint, reset) { UNUSED; clear(); cancommit = 0; clen = 0; return DWR_OK; }
F(jint, deinit) { UNUSED; clear(); cancommit = 0; clen = 0; inited = 0; nud = 0; return DWR_OK; }
F(jint, dataAdd, jint type, jbyteArray data) {
    UNUSED;
    if (!data) return DWR_Failed;
    if (type == 7) {   /* the user dictionary, as userDBCopy gives it */
        int n = (*env)->GetArrayLength(env, data), w, c, used;
        char *b = malloc(n + 1), key[MAXIN + 2];
        if (!b) return DWR_Failed;
        (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) b);
        b[n] = 0;
        for (char *s = b; sscanf(s, "%64s %d %d%n", key, &w, &c, &used) == 3; s += used)
            for (int k = 0; k < NT; k++)
                if (!strcmp(T[k].k, key) && w >= 0 && w < u16len(T[k].v) / nch(k)) pick(k, w, c);
        free(b);
    }
    return DWR_OK;
}
F(jint, dataClear) { UNUSED; nud = 0; return DWR_OK; }
F(jint, setOption, jint option, jint value) { UNUSED; (void) option; (void) value; return DWR_OK; }
F(jint, processKey, jint key, jint type, jint flags) { UNUSED; (void) type; (void) flags; return key_in(key); }
F(jint, getSyllableCount) { UNUSED; return nsyl; }
F(jcharArray, getSyllableString, jint i) { UNUSED; return i >= 0 && i < nsyl ? jascii(env, syl[i], (int) strlen(syl[i])) : NULL; }
F(jint, getSyllableSelectedInfo) { UNUSED; return 0; }
F(jint, setSyllableSelect, jint i) {
    UNUSED;
    int L, whole = 0;
    if (i < 0 || i >= nsyl) return DWR_Failed;
    L = (int) strlen(syl[i]);
    memcpy(in + sylat, syl[i], L);
    for (int k = 0; k < nsy; k++) whole |= !strcmp(sy[k], syl[i]);
    if (whole && sylat + L < len && in[sylat + L] != '\'' && len < MAXIN) {
        memmove(in + sylat + L + 1, in + sylat + L, len - sylat - L);
        in[sylat + L] = '\'';
        len++;
    }
    cancommit = 0;
    gen();
    return DWR_OK;
}
F(jcharArray, getInputString) { UNUSED; return jascii(env, in, len); }
F(jcharArray, getFormatPinyin, jint i) { UNUSED; (void) i; return comp(env); }
F(jint, getCandCount) { UNUSED; return ncand; }
F(jcharArray, getCandString, jint i) {
    UNUSED;
    if (i < 0 || i >= ncand) return NULL;
    return cand[i].t ? jchars(env, (const jchar *) cand[i].t, cand[i].n) : jascii(env, in + pos, len - pos);
}
F(jint, getCandAttr, jint i, jint attr) { UNUSED; (void) i; (void) attr; return 0; }
F(jint, setCandSelect, jint i) { UNUSED; return sel(i); }
F(jint, isCanCommit) { UNUSED; return cancommit; }
F(jcharArray, getCommitString) { UNUSED; return jchars(env, com, cancommit ? clen : 0); }
F(jcharArray, getCompString) { UNUSED; return comp(env); }
F(jint, getCompCorrectCount, jint i) { UNUSED; (void) i; return 0; }
F(jint, getCompCorrectInfo, jint i, jint attr) { UNUSED; (void) i; (void) attr; return 0; }
F(jint, setCorrect, jint onoff) { UNUSED; corr = onoff != 0; return DWR_OK; }
F(jint, getEngineVersion) { UNUSED; return 5; }   /* V5: the data slots loadData uses */
F(jint, userDBAdd, jint flags, jcharArray code, jcharArray phrase) { UNUSED; (void) flags; (void) code; (void) phrase; return 0; }
F(jint, userDBItemExisted, jint flags, jcharArray code, jcharArray phrase) { UNUSED; (void) flags; (void) code; (void) phrase; return 0; }
F(jbyteArray, userDBCopy) {
    UNUSED;
    char b[MAXUD * 32];
    int m = 0;
    jbyteArray a;
    for (int i = 0; i < nud; i++) m += snprintf(b + m, sizeof b - m, "%s %d %d\n", T[ud[i].k].k, ud[i].w, ud[i].c);
    a = (*env)->NewByteArray(env, m);
    if (a && m) (*env)->SetByteArrayRegion(env, a, 0, m, (const jbyte *) b);
    return a;
}
F(jint, userDBImportContacts, jcharArray names, jcharArray tels) { UNUSED; (void) names; (void) tels; return 0; }
F(jint, setPYFuzzy, jint type) { UNUSED; fuzzy = type; return DWR_OK; }
F(jint, customPYFuzzy, jobjectArray a, jobjectArray b) {
    UNUSED;
    int n = a && b ? (*env)->GetArrayLength(env, a) : 0;
    if (n && (*env)->GetArrayLength(env, b) < n) n = (*env)->GetArrayLength(env, b);
    for (int i = 0; i < 5; i++)
        for (int s = 0; s < 2; s++) {
            jstring t = i < n ? (jstring) (*env)->GetObjectArrayElement(env, s ? b : a, i) : NULL;
            const char *c = t ? (*env)->GetStringUTFChars(env, t, NULL) : NULL;
            snprintf(fz[17 + i][s], sizeof fz[0][0], "%s", c ? c : "");
            if (c) (*env)->ReleaseStringUTFChars(env, t, c);
        }
    return DWR_OK;
}
F(jint, hwInit, jint language) { UNUSED; (void) language; return DWR_OK; }
F(jint, hwRecognize, jshortArray points) {
    UNUSED;
    int np = points ? (*env)->GetArrayLength(env, points) / 2 : 0, s = 0, ns = 0;
    jshort *q = np ? (*env)->GetShortArrayElements(env, points, NULL) : NULL;
    char code[MAXSTROKE + 1];
    clear();
    cancommit = 0;
    for (int i = 0; q && i < np; i++) {   /* (-1, 0) ends a stroke, (-1, -1) the ink */
        if (q[2 * i] != -1) continue;
        if (i > s && ns < MAXSTROKE) code[ns++] = stroke(q + 2 * s, i - s);
        if (q[2 * i + 1] == -1) break;
        s = i + 1;
    }
    code[ns] = 0;
    if (q) (*env)->ReleaseShortArrayElements(env, points, q, JNI_ABORT);
    for (int k = 0; k < NHW; k++)
        for (int j = 0; !strcmp(HW[k].s, code) && HW[k].v[j] && ncand < MAXCAND; j++) {
            cand[ncand].t = HW[k].v + j; cand[ncand].n = 1; cand[ncand].used = 0; cand[ncand].k = -1;
            ncand++;
        }
    return DWR_OK;
}
F(jint, hwReset) { UNUSED; return DWR_OK; }
F(jint, hwDeinit) { UNUSED; return DWR_OK; }
F(jint, hwSetOption, jint type, jint para) { UNUSED; (void) type; (void) para; return DWR_OK; }
