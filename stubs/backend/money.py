"""Money area of the backend stand-in (route option "calc": "money.<function>"): points orders,
exchange codes and red envelopes, computed from the records. S is server.py (its records, Fail,
store_op, find, ...), set by its calc() before each call."""
import shell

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
    return shell.qr_png('/pages/CollarBag/CollarBag?id=%s' % rec['id'])

