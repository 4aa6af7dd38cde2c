"""Computed replies of the shell's routes (route option "calc": "shell.<function>"): share QR images
(a real QR code of the share link, drawn here), the seeded pictures' placeholders, the app version reply,
the message lists (newest first, by type) and the smart address recognition. S is server.py, set by its
calc() before each call."""
import base64
import re
import struct
import zlib
from datetime import datetime, timedelta

S = None

# ---- QR code: byte mode, error correction level L, mask 0, versions 1-6 (up to 134 bytes) ----
# version: (EC codewords per block, blocks, data codewords per block)
QR_L = {1: (7, 1, 19), 2: (10, 1, 34), 3: (15, 1, 55), 4: (20, 1, 80), 5: (26, 1, 108), 6: (18, 2, 68)}
EXP, LOG = [0] * 512, [0] * 256
_x = 1
for _i in range(255):
    EXP[_i], LOG[_x] = _x, _i
    _x = (_x << 1) ^ (0x11d if _x & 0x80 else 0)
for _i in range(255, 512):
    EXP[_i] = EXP[_i - 255]


def _ec(data, n):
    """The n Reed-Solomon check codewords of a block."""
    gen = [1]
    for i in range(n):       # (x - a^0)(x - a^1)...(x - a^(n-1))
        gen = [a ^ (EXP[LOG[b] + i] if b else 0) for a, b in zip(gen + [0], [0] + gen)]
    rem = list(data) + [0] * n
    for i in range(len(data)):
        f = rem[i]
        if f:
            for j, g in enumerate(gen):
                rem[i + j] ^= EXP[LOG[f] + LOG[g]] if g else 0
    return rem[len(data):]


def qr_matrix(text):
    raw = text.encode('utf-8')
    ver = next(v for v, (_, b, d) in QR_L.items() if 12 + 8 * len(raw) <= b * d * 8)
    ecn, blocks, per = QR_L[ver]
    bits = '0100' + format(len(raw), '08b') + ''.join(format(c, '08b') for c in raw)
    bits += '0' * min(4, blocks * per * 8 - len(bits))
    bits += '0' * (-len(bits) % 8)
    data = [int(bits[i:i + 8], 2) for i in range(0, len(bits), 8)]
    data += [0xEC, 0x11] * ((blocks * per - len(data)) // 2 + 1)
    data = data[:blocks * per]
    parts = [data[i * per:(i + 1) * per] for i in range(blocks)]
    checks = [_ec(p, ecn) for p in parts]
    words = [p[i] for i in range(per) for p in parts] + [c[i] for i in range(ecn) for c in checks]
    n = 17 + 4 * ver
    m = [[False] * n for _ in range(n)]
    fixed = [[False] * n for _ in range(n)]

    def put(x, y, dark):
        m[y][x], fixed[y][x] = dark, True
    for i in range(n):                                   # timing patterns
        put(6, i, i % 2 == 0)
        put(i, 6, i % 2 == 0)
    for cx, cy in ((3, 3), (n - 4, 3), (3, n - 4)):      # finder patterns with their separators
        for dy in range(-4, 5):
            for dx in range(-4, 5):
                if 0 <= cx + dx < n and 0 <= cy + dy < n:
                    put(cx + dx, cy + dy, max(abs(dx), abs(dy)) not in (2, 4))
    if ver > 1:                                          # the one alignment pattern of versions 2-6
        for dy in range(-2, 3):
            for dx in range(-2, 3):
                put(n - 7 + dx, n - 7 + dy, max(abs(dx), abs(dy)) != 1)
    fmt = 1 << 3 | 0                                     # level L, mask 0
    rem = fmt
    for _ in range(10):
        rem = (rem << 1) ^ ((rem >> 9) * 0x537)
    fmt = (fmt << 10 | rem) ^ 0x5412
    bit = [(fmt >> i) & 1 == 1 for i in range(15)]
    for i in range(6):
        put(8, i, bit[i])
    put(8, 7, bit[6])
    put(8, 8, bit[7])
    put(7, 8, bit[8])
    for i in range(9, 15):
        put(14 - i, 8, bit[i])
    for i in range(8):
        put(n - 1 - i, 8, bit[i])
    for i in range(8, 15):
        put(8, n - 15 + i, bit[i])
    put(8, n - 8, True)
    i, right = 0, n - 1
    while right >= 1:                                    # the codewords, in the zigzag, masked
        if right == 6:
            right = 5
        for vert in range(n):
            for j in range(2):
                x = right - j
                y = n - 1 - vert if (right + 1) & 2 == 0 else vert
                if not fixed[y][x]:
                    dark = i < len(words) * 8 and (words[i >> 3] >> (7 - (i & 7))) & 1 == 1
                    m[y][x] = dark != ((x + y) % 2 == 0)
                    i += 1
        right -= 2
    return m


def qr_png(text, scale=4):
    """A data URI of a PNG of the QR code of text (black on white, quiet zone of 4 modules)."""
    m = qr_matrix(text)
    line = lambda row: b'\0' + bytes(0 if d else 255 for d in row for _ in range(scale))
    rows = [[False] * 4 + r + [False] * 4 for r in [[False] * len(m)] * 4 + m + [[False] * len(m)] * 4]
    raw = b''.join(line(r) for r in rows for _ in range(scale))
    size = len(rows) * scale

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 0, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    return 'data:image/png;base64,' + base64.b64encode(png).decode()


def placeholder_png(name, size=96):
    """A seeded picture's plain placeholder: a PNG of one solid square of a colour taken from its name
    (the hue from the name's checksum), so that different pictures tell apart."""
    h = zlib.crc32(name.encode('utf-8')) % 360 / 60.0
    x = 1 - abs(h % 2 - 1)
    r, g, b = [(1, x, 0), (x, 1, 0), (0, 1, x), (0, x, 1), (x, 0, 1), (1, 0, x)][int(h)]
    rgb = bytes(int(40 + 170 * c) for c in (r, g, b))
    raw = (b'\0' + rgb * size) * size

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')


def url_qr(method, route, rid, fields, session):
    """app/urlQrcode: the QR of the page the app shares (analysisUrl) for the store it names."""
    link = str(fields.get('analysisUrl') or '')
    if fields.get('storeId') not in (None, ''):
        link += ('&' if '?' in link else '?') + 'storeId=%s' % fields['storeId']
    if not link:
        raise S.Fail(500, '请传入分享地址')
    return {'analysisUrl': link, 'analysisImg': qr_png(link)}


def active_qr(method, route, rid, fields, session):
    """active/qrcode/<id>: the activity's QR image, the QR of its answer page (made once, then kept)."""
    rec = S.find('active', rid or fields.get('id'))
    if rec is None:
        raise S.Fail(404, '记录不存在')
    if not rec.get('qrCode'):
        rec['qrCode'] = qr_png('https://public.example/door/Questionnaire?activeId=%s' % rec['id'])
    return rec['qrCode']


def version(method, route, rid, fields, session):
    """app/version/: the newest stored version of the os sent; type 3 (nothing to update) when the app
    runs it (nowVersion) or a newer one, else that version with its own type (1 forced, 2 optional) and text."""
    def key(v):
        return [int(x) for x in re.findall(r'\d+', str(v or ''))]
    recs = [r for r in S.coll('appversion') if str(r.get('osType')) == str(fields.get('osType') or r.get('osType'))]
    if not recs:
        raise S.Fail(404, '记录不存在')
    latest = max(recs, key=lambda r: key(r.get('version')))
    return dict(latest, type=3) if key(fields.get('nowVersion')) >= key(latest.get('version')) else latest


# ---- messages ----

def _beijing(t):
    """A stored time as Beijing time text: values written with a T are UTC (as the server sends them)."""
    t = str(t or '')
    if 'T' in t:
        return (datetime.strptime(t[:19], '%Y-%m-%dT%H:%M:%S') + timedelta(hours=8)).strftime('%Y-%m-%d %H:%M:%S')
    return t


def messages(method, route, rid, fields, session):
    """message/ lists: newest first; notTypeList (the legacy lists' types, e.g. "0,1") keeps those notTypes."""
    if method != 'GET' or rid is not None:
        return S.store_op(method, route, rid, fields)
    recs = S.coll('message')
    types = S.as_list(fields.get('notTypeList'))
    if types:
        recs = [r for r in recs if str(r.get('notType')) in types]
    recs = sorted(recs, key=lambda r: _beijing(r.get('createTime')), reverse=True)
    return S.listing(route, S.matching(*S.narrow(route, recs, fields)), fields)


# ---- smart address recognition ----

TOWN = r'[^\d\s]{1,8}?(?:街道|镇|乡)'
LABELS = r'(联系电话|手机号码|手机号|手机|电话|所在地区|详细地址|地址)\s*[:：]?'
PLACE = re.compile(r'[路街道巷弄号楼室栋幢村镇乡区县市省\d]')
BUILDING = r'小区|花园|广场|大厦|公寓|中心|公馆|大楼|商场|商厦|超市|万家|国际|宾馆|校区|人家|..店'   # an estate's or building's name ends so
ESTATE = BUILDING + r'|[苑园城院府村坊景观]'   # and so (翠苑, 万象城, 幸福新村, 信义坊), though a name may too (李苑, 许家园)
UNIT = r'[\dA-Za-z-]+(?:号[门楼]?|楼|室|房|单元|栋|幢|座|层|区|期)|[一二三四五六七八九十东西南北]{1,3}(?:单元|号楼|栋|幢|区)'   # 15号, 3号门, B区, 2期, 三单元, 东区
NUMBER = r'[\dA-Za-z-]+|' + UNIT   # a numbered piece: those and 301
PIECE = re.compile(r'%s|.*(?:[路街道巷弄号楼室栋幢座层口里庄湾]|%s)' % (NUMBER, ESTATE))   # a piece of a detail
ENDS = re.compile(r'(?:[区县市省镇乡村庄湾巷弄号楼室处所厅馆店站]|(?<![万千])里|%s)$' % BUILDING)   # a place's ending: no name ends so
NOTE = re.compile(r'谢谢|谢了|感谢|辛苦|麻烦|请|送|到|了|[\d零一二三四五六七八九十两]点|[上中下]午|[早晚]上|门|^放|柜|箱|袋|色|边上|.边|件'
                  r'|前台|代收|尽快|安排|^老板$|^(?:万一|白天|任何)$|方便|马上|高速|高层|周末|^周(?:[一二三四五六][一二三四五六日天]|[一二三四五六日天](?:$|[早晚上中下午前后内点]))'
                  r'|星期|礼拜|常温|何时|已[付转]|付款|付过|安装|提示|严禁|碎|轻放|站|凌晨|包[裹邮好装]|.[包衣]|应该'
                  r'|时间|时候|[全整每]天|[早晚夜]间|黄昏|傍晚|[快慢早晚轻静]点|^祝(?:好$|[您你])|欢迎|[常再]来|随[时便]|[以之][前后]|[一二三四五六日天]至|任意|都[行可]|均可|可以'
                  r'|现金|转账|红包|微信|支付宝|运费|费用|费心|劳驾|拜托|[啦喽咯呀吧呢哦噢嘛呗]'
                  r'|[奶卡巾虾蟹肉蛋糕酒烟茶饭菜油盐糖醋酱粉面鞋袜裤帽瓶罐盒杯碗锅纸药]')   # a note's words: errand, time, place, pay, thanks, goods; a title alone
# common surnames, double and single: a part nothing marks as the person is a name only when it starts with one
SURNAME = re.compile(r'欧阳|司马|上官|诸葛|东方|皇甫|尉迟|公孙|慕容|令狐|长孙|宇文|司徒|夏侯|轩辕|端木|南宫|钟离|呼延|独孤'
                     r'|[王李张刘陈杨黄赵吴周徐孙马朱胡郭何林高罗郑梁谢宋唐许韩邓冯曹彭曾肖萧田董潘袁蔡蒋余于杜叶程魏苏吕丁'
                     r'任卢姚沈钟姜崔谭陆范汪廖石金韦贾夏付傅方邹熊白孟秦邱侯江尹薛闫严段雷龙黎史陶贺毛郝顾龚邵万覃武钱戴欧莫'
                     r'孔向常汤康易乔赖文施牛樊葛邢安齐伍庞颜倪庄聂章鲁岳翟殷詹申耿关兰焦俞柳甘祝舒阮柯纪梅童毕季裴霍涂苗谷'
                     r'盛曲翁冉骆蓝游辛靳管柴蒙鲍华喻祁蒲滕屈饶艾尤穆卓古吉简项褚娄窦戚岑景费卜晏席米柏宗瞿桂佟臧闵邬卞姬'
                     r'沙荣巫寇桑郎甄仲虞敖池匡鞠惠荆乐冀郁楚燕温洪尚符阎缪裘竺屠凌包宁应左成牟时农连芦麦党宫苟边仇栾隋'
                     r'刁丛巩佘苑迟邝官封谈胥班储栗鄢劳谌奚粟冼蔺闻厉伊仝郜阚权帅朴练廉杭随]')
# characters common in given names (none of goods, food, furniture, weather, kin or errands): an unmarked name is a
# surname and one or two of them, or a surname and a title
GIVEN = ('伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华玉兰萍红建文辉力志国海波宁鹏飞斌宇浩凯健俊帆帅旭晨阳鑫博诚坤'
         '峰龙林森亮成东南西北婷雪梅琳琴晶妍倩颖璐莉燕玲慧洁怡佳欣悦蕾薇露莹琪瑶璇菲萌蓓蕊琦馨岚雯彤茜婉娇媛姗妮娅婕嫣婧'
         '瑾瑜珊琼珍珠翠凤鸿月霜冰清晴晓春秋冬岩松柏杨桦彬翔宏毅子梓涵轩睿宸泽晗烨煜昊皓然哲逸航远豪铭锐鸣弘致振兴安康乐'
         '福禄贵富荣昌盛发德仁义礼智信忠贤良善美真家园晚午雨墨可天立欢湖凡云冲汇浦生多圆光城心毛如宝道小湘馥甄京润百何渤'
         '峥紫伦潇贝尔韵雷齐辛虎霆锋代少佰桃采儿若诺程实方拯灵川彦恭策惇金丹青艺诗雅思梦琰娴淑惠贞珏瑞祥喜庆顺利彪威武雄'
         '胜兵卫民全学新永长山根曦曼霏希熙依伊钰萱琛点腾骏镇姿俪巩操歌炅一二三四五六七八九尧舜禹汉唐元朝阁竹菊荷莲芝蓉芸芬芹蔚苗茹莎晖辰霖楠钧鹤奇达亚娥菁')


def _named(p, marked=False):
    """A part that reads as a name: 2-4 Han characters, a common surname and one or two characters, not ending as a place
    does (ENDS), no note word (NOTE); after 给, not starting with a note word, and a surname or no note word (给 门卫 fills
    none); after a label (收件人…, marked ✉), a surname whatever follows (收货人:马上飞) or no note word."""
    s = SURNAME.match(p)
    return bool(re.fullmatch(r'[\u4e00-\u9fff]{2,4}', p) and (marked == '✉' and s or not NOTE.match(p) and (s or not NOTE.search(p))
                if marked else not ENDS.search(p) and s and len(p) - s.end() <= 2 and not NOTE.search(p)))


def _piece(parts, i):
    """parts[i] is a piece of a detail: no note word (an estate's name may hold one: 东部软件园) and no name; an estate's
    name or a road's that reads as one (万象城, 许家园, 江陵路) only before another piece (万象城 2楼) or when another part
    reads as one; 与 or 和 between two pieces (东吴北路 与 宝带路 路口)."""
    p, estate = (parts[i], re.search('(?:%s|[路街道])$' % ESTATE, parts[i])) if i < len(parts) else ('', None)
    return bool(PIECE.fullmatch(p) and (estate or re.fullmatch(NUMBER, p) or not NOTE.search(p)) and (not _named(p) or estate and (
        _piece(parts, i + 1) or any(_named(q) for q in parts[:i] + parts[i + 1:]))) or p in ('与', '和') and _piece(parts, i + 1))


def _names(node):
    name = node['areaName']
    short = re.sub(r'(新区|省|市|区|县)$', '', name)
    return [name] + ([short] if short != name and len(short) >= 2 else [])


def _find(text, nodes):
    """The first of nodes whose name (or its short form, not a road's start: 宁波路, 南京东路) is in text: (node, index, end)."""
    best = None
    for node in nodes:
        for nm in _names(node):
            i = text.find(nm)
            if i >= 0 and (best is None or i < best[1]) and (nm == node['areaName'] or not re.match(r'[东西南北中]?(?:[路街道]|大道)', text[i + len(nm):])):
                best = (node, i, i + len(nm))
                break
    return best


def recognize(method, route, rid, fields, session):
    """delivery/recognition {stringValue}: person, phonenum, province/city/county/town and detail
    taken out of the text (regions as the stand-in's region list names them, not in a name, 吴中华, or a road, 宁波路; a district
    alone decides its city; a region written in pieces is read as one, with its town); what is not found stays empty. The person is a name:
    2-4 Han characters written as a part of its own, holding no note word (NOTE; after a marker, none unless it starts with a surname).
    It is the part right after 给 (starting a part: 交给保安 marks none)/收件人/收货人/联系人/姓名/客户：/顾客： where one is written;
    else a common surname (SURNAME) and one or two given-name characters (GIVEN) or a title (先生, 老板…), not a region's
    whole name (江苏) nor ending as a place does (ENDS), the first after the marker, or right before or after
    the phone number once region and detail are taken out (a text without a phone: its first); a text with no
    such part fills none."""
    text = re.sub(r'(?<![^\s,，;；、:：])给\s*[:：]?', ' 给 ', str(fields.get('stringValue') or ''))   # 给 starting a part
    text = re.sub(LABELS, ' ', re.sub(r'(收件人|收货人|联系人|姓名|(?:客户|顾客)(?=\s*[:：]))\s*[:：]?', ' ✉ ', text))
    out = dict.fromkeys(('person', 'phonenum', 'province', 'city', 'county', 'town', 'detail'), '')
    phone = re.search(r'(?<!\d)(?:\+?86[- ]?)?(1[3-9]\d(?:[- ]?\d{4}){2})(?!\d)', text)
    if phone:
        out['phonenum'] = re.sub(r'\D', '', phone.group(1))
        text = text[:phone.start()] + ' ☎ ' + text[phone.end():]
    parts = [p for p in re.split(r'[\s,，;；、:：]+', text) if p]
    provinces = S.coll('geo_area')
    cities = [c for x in provinces for c in x['childs']]
    region = '(?:%s)+' % '|'.join(sorted({nm for n in provinces + cities + [d for c in cities for d in c['childs']] for nm in _names(n)},
                                         key=len, reverse=True))
    for i in range(len(parts) - 1, 0, -1):               # a region written in pieces (浙江省 杭州市 西湖区 转塘街道) is one part
        m = re.match(region, parts[i])
        if re.fullmatch(region, parts[i - 1]) and (m and (m.end() == len(parts[i]) or parts[i][m.end() - 1] in '省市区县')
                                                   or re.fullmatch(TOWN, parts[i])):
            parts[i - 1:i + 1] = [parts[i - 1] + parts[i]]
    addr = None
    for p in sorted((p for p in parts if re.fullmatch(region, p) or not _named(p)), key=_named):   # a name holding a region's: 吴中华, 吴中
        prov = _find(p, provinces)
        city = _find(p[prov[2]:] if prov else p, prov[0]['childs'] if prov else cities)
        county = None if city else _find(p[prov[2]:] if prov else p, [d for c in (prov[0]['childs'] if prov else cities) for d in c['childs']])
        if county:                                       # a district written without its city
            city = next((c, county[1], county[1]) for c in cities if county[0] in c['childs'])
        if prov or city:
            addr = p
            break
    if addr is not None:
        start, end = len(addr), 0
        if prov:
            out['province'], start, end = prov[0]['areaName'], prov[1], prov[2]
        if city:
            if not prov:
                prov = (next(x for x in provinces if city[0] in x['childs']), 0, 0)
                out['province'], start = prov[0]['areaName'], city[1]
            city = (city[0], city[1] + end, city[2] + end)
        elif prov and len(prov[0]['childs']) == 1 and prov[0]['childs'][0]['areaName'] == prov[0]['areaName']:
            city = (prov[0]['childs'][0], end, end)      # a municipality: 上海市 is its own city
        if city:
            out['city'], end = city[0]['areaName'], city[2]
            county = _find(addr[end:], city[0]['childs'])
            if county:
                out['county'], end = county[0]['areaName'], county[2] + end
        town = re.match('(%s)' % TOWN, addr[end:])
        if town:
            out['town'], end = town.group(1), end + town.end()
        out['detail'], i = addr[end:], parts.index(addr)
        while _piece(parts, i + 1) or out['detail'] and i + 2 < len(parts) and re.fullmatch(r'\d+|' + UNIT if re.search(r'\d', out['detail']) else UNIT, parts[i + 2]):   # a note between stays out
            out['detail'] += parts.pop(i + 1 if _piece(parts, i + 1) else i + 2)   # a detail in pieces: 大关路 15号 2单元 301, 612房
        if start > 0:                                    # a name written right before the region
            parts.insert(parts.index(addr), addr[:start])
        parts.remove(addr)
    if not out['detail']:                                # no region, or the detail written apart from it
        place = [p for p in parts if PLACE.search(p)]
        if place:
            i = parts.index(max(place, key=len))
            while i and _piece(parts, i - 1):            # with its pieces: 南京东路 300号
                i -= 1
            out['detail'] = parts.pop(i)
            while _piece(parts, i) or i + 1 < len(parts) and re.fullmatch(UNIT, parts[i + 1]):
                out['detail'] += parts.pop(i if _piece(parts, i) else i + 1)
    at = parts.index('☎') if '☎' in parts else -1
    who = next((i + 1 for i, p in enumerate(parts) if p in ('给', '✉')), 0)
    near = parts[who:] + parts[:who] if who or at < 0 else [p for _, p in sorted(((abs(i - at), i), p) for i, p in enumerate(parts) if i != at)]
    names = [p for i, p in enumerate(near) if (_named(p, parts[who - 1]) if who and not i else _named(p) and not re.fullmatch(region, p)
             and re.fullmatch('[%s]{1,2}|先生|女士|小姐|老师|总|老板|师傅' % GIVEN, p[SURNAME.match(p).end():]))]
    out['person'] = names[0] if names else ''
    return out
