"""Money area of the backend stand-in (route option "calc": "money.<function>"): points orders (each
store's own points), exchange codes, red envelopes, the wallet balance, the purchase quota, the bonus
totals and the recharge QR codes, computed from the records. S is server.py (its records, Fail,
store_op, find, ...), set by its calc() before each call."""
import shell

S = None


def redeem(method, route, rid, fields, session):
    """points/order/ POST: the order of points goods takes its total points off the signed-in store's
    points of the brand (and its total), its count off the goods' exchangeable count, and writes the
    store's points log; a short balance or stock, or goods to be sent without an address, is refused."""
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
    store = str(S.dollar('$user.storeId', session))
    mine = [r for r in S.coll('points_store') + S.coll('points_store_list') if str(r.get('storeId')) == store]
    own = next((r for r in mine if str(r.get('brandSideId')) == brand), None)
    if own is None or int(own.get('currentPoint') or 0) < total:
        raise S.Fail(1001, '品牌可用积分不足')
    for r in mine:                      # the store's points of the brand and its total
        if str(r.get('brandSideId')) in (brand, ''):
            r['currentPoint'] = int(r.get('currentPoint') or 0) - total
    goods['exchangeableNum'] = int(goods['exchangeableNum']) - n
    goods['exchangedNum'] = str(int(goods.get('exchangedNum') or 0) + n)
    log = S.coll('points_log')
    log.append({'id': S.new_id(log), 'storeId': store, 'brandSideId': goods.get('brandSideId'), 'operateType': 2, 'operateNum': str(total),
                'operateRemarks': '兑换 ' + goods.get('name', ''), 'createTime': S.now()})
    return S.store_op(method, route, rid, dict(fields, consumePointNum=str(total)))


def own_code(rec, session):
    """An exchange code is the points of the store it was made in: another store is refused it."""
    if rec is not None and str(rec.get('storeId')) != str(S.dollar('$user.storeId', session)):
        raise S.Fail(1001, '该兑换码不属于本门店')


def exchange(method, route, rid, fields, session):
    """points/exchange/<key>: the code's exchange, for the store it was made in only."""
    own_code(S.find(route['c'], rid, route.get('idField', 'id')), session)
    return S.store_op(method, route, rid, fields)


def confirm_exchange(method, route, rid, fields, session):
    """points/exchange/confirm/<id>: only the code's own store confirms it; a code already used is refused."""
    rec = S.find(route['c'], rid or fields.get('id'))
    own_code(rec, session)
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


def link_brand(method, route, rid, fields, session):
    """brand/store/relate: the brand the invite code names is linked, and the signed-in store gets its
    (empty) points record of that brand (the brand's id is its brandSideId), unless it has one; so do the
    tenant's other stores, whose brand zone lists the brand too (the stand-in keeps one link per brand)."""
    brand = S.store_op(method, route, rid, fields)
    tenant, points = S.dollar('$user.tenantId', session), S.coll('points_store_list')
    for store in [str(s['id']) for s in S.coll('store') if str(s.get('tenantId')) == str(tenant)]:
        if not any(str(r.get('storeId')) == store and str(r.get('brandSideId')) == str(brand['id']) for r in points):
            points.append({'storeId': store, 'brandSideId': brand['id'], 'brandSideName': brand.get('name'),
                           'logo': brand.get('logo'), 'currentPoint': 0, 'totalPoint': 0})
    return brand


def booked():
    """Each paid top-up (wallet_recharge payStatus 1) gets its trade line once (type 1, its amount, the
    balance after it, the store that topped up, its number); the balance is the trades' sum (type 1 in, 2 out)."""
    trades = S.coll('wallet_trading')
    left = sum(float(r.get('amt') or 0) * (1 if str(r.get('type')) == '1' else -1) for r in trades)
    for r in S.coll('wallet_recharge'):
        no = r.get('orderNo') or 'WR%s' % r.get('id')
        if str(r.get('payStatus')) == '1' and not any(t.get('sourceOrderNo') == no for t in trades):
            left += float(r.get('rechargePrice') or 0)
            trades.append({'id': S.new_id(trades), 'type': 1, 'amt': '%.2f' % float(r.get('rechargePrice') or 0), 'balance': '%.2f' % left,
                           'tradeTypeDesc': '微信充值' if r.get('tradeChannelTypeEnum') == 'WX' else '充值',
                           'operateStoreName': (S.find('store', r.get('storeId')) or {}).get('storeName'),
                           'sourceOrderNo': no, 'createTime': S.now()})
    return left


def balance(method, route, rid, fields, session):
    """wallet/balance: the wallet's trades, paid top-ups booked first."""
    return dict(S.coll(route['c']), usableAmt='%.2f' % booked())


def trading(method, route, rid, fields, session):
    """wallet/trading: the wallet's trade lines, paid top-ups booked first."""
    booked()
    return S.store_op(method, route, rid, fields)


def quota_booked():
    """Each paid recharge (recharge paymentStatus 1) gets its quota line once: changeType 1 (增加额度), its
    amount, remark 充值审核通过, the recharge it books (rechargeId)."""
    flow = S.coll('quota_flow')
    for r in S.coll('recharge'):
        if str(r.get('paymentStatus')) == '1' and not any(str(f.get('rechargeId')) == str(r['id']) for f in flow):
            flow.append({'id': S.new_id(flow), 'changeType': 1, 'quota': '%.2f' % float(r.get('rechargeAmount') or 0),
                         'remark': '充值审核通过', 'sourceBillCode': '', 'rechargeId': r['id'], 'createTime': S.now()})


def quota(method, route, rid, fields, session):
    """quota/channel: the paid recharges make the total quota, the quota used (changeType 2) comes
    off it; what is left is the quota to spend."""
    total = sum(float(r.get('rechargeAmount') or 0) for r in S.coll('recharge') if str(r.get('paymentStatus')) == '1')
    used = sum(float(r.get('quota') or 0) for r in S.coll('quota_flow') if str(r.get('changeType')) == '2')
    return {'quota': '%.2f' % (total - used), 'cumulativeQuota': '%.2f' % total, 'cumulativeUseQuota': '%.2f' % used}


def reward(method, route, rid, fields, session):
    """reward/quota: the bonus account (one, shared by the staff, as reward/flow serves it to each) has
    the sum of its entries (reward_flow changeType 1, 入账明细) as its total; standby is the total less
    every staff's withdrawals (reward_settlement, whoever made them) done (paymentStatus 1, 成功) or
    under way (0, 提现中); a failed one (2, 失败) takes nothing off."""
    total = sum(float(r.get('accountChangeMoney') or 0) for r in S.coll('reward_flow') if str(r.get('changeType')) == '1')
    out = sum(float(r.get('changeMoney') or 0) for r in S.coll('reward_settlement')
              if str(r.get('paymentStatus')) in ('0', '1'))
    return {'totalReward': '%.2f' % total, 'standbyReward': round(total - out, 2)}


def reward_flow(method, route, rid, fields, session):
    """reward/flow: the account's entries (changeType 1) and usage (0) lines; each done withdrawal
    (reward_settlement paymentStatus 1) is first booked once as its usage line (提现到银行卡, its amount,
    its accountCode, its time)."""
    flow = S.coll('reward_flow')
    for r in S.coll('reward_settlement'):
        if str(r.get('paymentStatus')) == '1' and not any(f.get('accountCode') == r.get('accountCode') for f in flow):
            flow.append({'id': S.new_id(flow), 'changeType': 0, 'awardName': '提现到银行卡', 'accountChangeMoney': '%.2f' % float(r.get('changeMoney') or 0),
                         'accountCode': r.get('accountCode'), 'remark': '', 'createTime': r.get('createTime') or S.now()})
    return S.store_op(method, route, rid, fields)


def quota_flow(method, route, rid, fields, session):
    """quota/flow: the quota's in (changeType 1) and out (2) lines, paid recharges booked first."""
    quota_booked()
    return S.store_op(method, route, rid, fields)


def recharge_qr(method, route, rid, fields, session):
    """recharge/qrcode: the new unpaid trade with the QR code of its payment page (its trade code)."""
    rec = S.find(route['c'], S.store_op(method, route, rid, fields)['id'])
    rec['base64QrCode'] = shell.qr_png('https://public.example/pay/recharge?tradeCode=%s' % rec['tradeCode'])
    return S.public(rec)
