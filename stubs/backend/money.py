"""Money area of the backend stand-in (route option "calc": "money.<function>"): points orders,
exchange codes and red envelopes, computed from the records. S is server.py (its records, Fail,
store_op, find, ...), set by server.py's calc before each call."""
import base64
import struct
import zlib

S = None


def redeem(method, route, rid, fields, session):
    """points/order/ POST: the order of points goods takes its total points off the brand's points
    (and the store's total), its count off the goods' exchangeable count, and writes the points log;
    a short balance or stock, or goods to be sent without an address, is refused."""
    goods = S.find('points_product', fields.get('productId'))
    n = int(fields.get('productNum') or 0)
    if goods is None or str(goods.get('status')) == '0':
        raise S.Fail(1001, '该商品不可兑换')
    if n <= 0:
        raise S.Fail(1001, '请选择商品数量')
    if str(goods.get('isDelivery')) == '1' and fields.get('deliveryAddressId') in (None, '', 'null'):
        raise S.Fail(1001, '请选择收货地址')
    if n > int(goods.get('exchangeableNum') or 0):
        raise S.Fail(1001, '商品剩余数量不足')
    total, brand = n * int(goods.get('consumePointNum') or 0), str(goods.get('brandSideId'))
    own = S.find('points_store', brand, 'brandSideId')
    if own is None or int(own.get('currentPoint') or 0) < total:
        raise S.Fail(1001, '品牌可用积分不足')
    for r in S.coll('points_store') + S.coll('points_store_list'):   # the brand's points and the store's total
        if str(r.get('brandSideId')) in (brand, ''):
            r['currentPoint'] = int(r.get('currentPoint') or 0) - total
    goods['exchangeableNum'] = int(goods['exchangeableNum']) - n
    goods['exchangedNum'] = str(int(goods.get('exchangedNum') or 0) + n)
    log = S.coll('points_log')
    log.append({'id': S.new_id(log), 'brandSideId': goods.get('brandSideId'), 'operateType': 2, 'operateNum': str(total),
                'operateRemarks': '兑换 ' + goods.get('name', ''), 'createTime': S.now()})
    return S.store_op(method, route, rid, dict(fields, consumePointNum=str(total)))


def confirm_exchange(method, route, rid, fields, session):
    """points/exchange/confirm/<id>: a code already used is refused."""
    rec = S.find(route['c'], rid or fields.get('id'))
    if rec is not None and str(rec.get('status')) == '1':
        raise S.Fail(1001, '该兑换码已使用')
    return S.store_op(method, route, rid, fields)


def envelope(method, route, rid, fields, session):
    """redpacket/ POST: the envelope's total, the single amount times the count for a normal one
    (type 1), the amount sent for a lucky one (2); route "from" stores the names its readers read."""
    amount, n = float(fields.get('rechargeAmount') or 0), int(fields.get('redEnvelopeNum') or 0)
    total = amount * n if str(fields.get('redEnvelopeType')) == '1' else amount
    return S.store_op(method, route, rid, dict(fields, totalAmt='%.2f' % total))


def envelope_qr(method, route, rid, fields, session):
    """redpacket/qrcode/<id>: the envelope's QR, leading to the mini program page it opens
    (RedEnvelopesActivity's card path), as the data URI the share dialog decodes."""
    rec = S.find(route['c'], rid or fields.get('id'))
    if rec is None:
        raise S.Fail(404, '记录不存在')
    return 'data:image/png;base64,' + base64.b64encode(qr_png('/pages/CollarBag/CollarBag?id=%s' % rec['id'])).decode()


def qr_png(text, scale=4):
    """text (at most 53 bytes) as a QR code, version 3 (29 x 29), level L, mask 0, in a PNG."""
    data, n = text.encode('utf-8'), 29
    bits = '0100' + format(len(data), '08b') + ''.join(format(b, '08b') for b in data) + '0000'
    bits += '0' * (-len(bits) % 8)
    words = [int(bits[i:i + 8], 2) for i in range(0, len(bits), 8)][:55]
    words += [0xEC, 0x11] * 28
    words = words[:55]
    exp, log, x = [0] * 512, [0] * 256, 1            # GF(256) for the error correction words
    for i in range(255):
        exp[i] = exp[i + 255] = x
        log[x] = i
        x = (x << 1) ^ (0x11d if x & 0x80 else 0)
    mul = lambda a, b: exp[log[a] + log[b]] if a and b else 0
    gen = [1]
    for i in range(15):
        gen = [a ^ mul(b, exp[i]) for a, b in zip(gen + [0], [0] + gen)]
    rem = words + [0] * 15
    for i in range(55):
        c = rem[i]
        for j in range(1, 16):
            rem[i + j] ^= mul(gen[j], c)
    m = [[None] * n for _ in range(n)]               # None: a module that carries data
    for r0, c0 in ((0, 0), (0, n - 7), (n - 7, 0)):  # finder patterns and their light borders
        for r in range(-1, 8):
            for c in range(-1, 8):
                if 0 <= r0 + r < n and 0 <= c0 + c < n:
                    m[r0 + r][c0 + c] = 0 <= r <= 6 and 0 <= c <= 6 and (r in (0, 6) or c in (0, 6) or (2 <= r <= 4 and 2 <= c <= 4))
    for i in range(8, n - 8):                        # timing patterns
        m[6][i] = m[i][6] = i % 2 == 0
    for r in range(-2, 3):                           # the alignment pattern
        for c in range(-2, 3):
            m[22 + r][22 + c] = max(abs(r), abs(c)) != 1
    f = 8 << 10                                      # format: level L (01), mask 0, its BCH bits, masked
    for i in range(14, 9, -1):
        f ^= 0x537 << (i - 10) if f >> i & 1 else 0
    f = (8 << 10 | f) ^ 0x5412
    bit = [f >> i & 1 == 1 for i in range(15)]
    for i in range(6):
        m[i][8] = bit[i]
    m[7][8], m[8][8], m[8][7] = bit[6], bit[7], bit[8]
    for i in range(9, 15):
        m[8][14 - i] = bit[i]
    for i in range(8):
        m[8][n - 1 - i] = bit[i]
    for i in range(8, 15):
        m[n - 15 + i][8] = bit[i]
    m[n - 8][8] = True
    stream, i = ''.join(format(w, '08b') for w in words + rem[55:]), 0
    for right in [r if r > 6 else r - 1 for r in range(n - 1, 0, -2)]:   # two-column zigzag, skipping the timing column
        for vert in range(n):
            for j in range(2):
                c, r = right - j, (n - 1 - vert if (right + 1) & 2 == 0 else vert)
                if m[r][c] is None:
                    m[r][c] = (i < len(stream) and stream[i] == '1') != ((r + c) % 2 == 0)
                    i += 1
    side = (n + 8) * scale                            # a quiet zone of 4 modules
    dark = lambda y, x: 0 <= y < n and 0 <= x < n and m[y][x]
    raw = b''.join(b'\0' + bytes(0 if dark(y // scale - 4, x // scale - 4) else 255 for x in range(side)) for y in range(side))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', side, side, 8, 0, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
