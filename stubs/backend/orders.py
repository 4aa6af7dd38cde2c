"""Sales, collections, after-sales and delivery orders of the backend stand-in (route option "calc").

A sale is stored whole from what the till sends: its goods lines (snCode, as the readers show them),
the amounts computed from the lines, the coupon and the reduction, the goods count, the member found
by the phone and the signed-in cashier. server.py's generic store then writes it (defaults, number).
"""
import json

import shell
import stock
from counts import num

S = None

PAY_WORDS = {'1': '微信', '2': '支付宝', '3': '现金'}      # cashierMethod as the till sends it
MORE = {'1': ['couponAmt', '>=', '0.01'], '2': ['discountAmt', '>=', '0.01'], '3': ['discountAmt', '<=', '0']}   # discountType
BACK = {'1': '已换货', '2': '已退款'}      # type (商品换货, 商品退货): the mark an after-sale leaves on the lines it took back


def member_of(phone):
    """The member whose phone is this one (members added at the till keep it as phone, seeded ones as originalPhone)."""
    return next((m for m in S.coll('member') if phone and phone in (str(m.get('phone')), str(m.get('originalPhone')))), None)


def stocked():
    """stock.py's stock moves, on this server's records."""
    stock.S = S
    return stock


def refused(fn, *args):
    """fn(*args), its refusal (库存不足, 该商品已退换货) answered with code 500: the app's presenter posts that as a server error, on which
    the screen that sent it closes its loading dialog (ReturnOrderActivity's 退换货中...)."""
    try:
        return fn(*args)
    except S.Fail as f:
        raise S.Fail(500, f.message)


def unit(g):
    """A till line's sub-unit name: its goods' (a multi-unit record's salesUnit, 包 for 中华), None for single-unit goods
    (the till sends 个 for every line)."""
    return (S.find('stock_channelproduct_stock', g.get('skuId'), 'skuId') or {}).get('salesUnit')


def sold(fields, session):
    """The sale's stored fields from the till's request: lines, amounts, count, member and store."""
    f = dict(fields.pop('omsOrderAddParam', None) or {}, **fields)     # the scan path nests the sale
    sent = json.loads(f.get('snCode') or '[]')
    if not any('zongjia' in g for g in sent):      # not the till's goods list: a record sent as stored (tests)
        return dict(f, _stored=1)
    lines = []
    top = max([int(num(g.get('id'))) for o in S.coll('omsorder') for g in json.loads(o.get('snCode') or '[]')
               if isinstance(g, dict)] + [0])     # line ids unique across orders: an after-sale is read by its line id alone
    for i, g in enumerate(sent):
        lines.append({'id': top + i + 1, 'skuId': g.get('skuId'), 'name': g.get('productName'), 'productName': g.get('productName'),
                      'picture': g.get('productPicture'), 'skuName': g.get('specData'), 'count': int(g.get('number') or 0),
                      'number': int(g.get('salesUnitNumber') or 0), 'unit': g.get('unit'), 'salesUnit': unit(g) or g.get('salesUnit'),
                      'subUnit': unit(g),
                      'snStr': g.get('snStr'), 'amt': '%.2f' % num(g.get('zongjia')),
                      'actualAmt': '%.2f' % num(g.get('priceafterDiscount') or g.get('zongjia')), 'isAfterSale': 0})
    goods = sum(num(g['amt']) for g in lines)
    hand = sum(num(g['amt']) - num(g['actualAmt']) for g in lines)     # prices changed line by line
    coupon = S.find('coupon_available', f.get('userCouponId')) if f.get('userCouponId') else None
    coupon = min(num(coupon.get('couponValue')), goods) if coupon and goods >= num(coupon.get('thresholdAmount')) else 0
    reduction = num(f.get('reduction'))
    off = hand + coupon + reduction
    phone = str(f.get('userMobile') or '')
    m = member_of(phone) or {}
    sub = sum(g['number'] for g in lines)
    f.update(snCode=json.dumps(lines, ensure_ascii=False), ordAmt='%.2f' % goods, handAmt='%.2f' % hand,
             couponAmt='%.2f' % coupon, reduction='%.2f' % reduction, discountAmt='%.2f' % off,
             actualAmt='%.2f' % max(goods - off, 0), payAmt='0.00', returnAmt='0.00', deliveryAmt='0.00',
             ordNum=str(sum(g['count'] for g in lines)), productShowNum=str(sum(g['count'] for g in lines)), userId=m.get('id', ''),
             userName=(m.get('userName') or m.get('userNames') or '') if m else '散客', nickname=m.get('nickname') if m else '散客', userShowPhone=phone[:3] + '****' + phone[7:] if len(phone) == 11 else phone,
             storeId=f.get('storeId') or S.dollar('$user.storeId', session), afterSaleStatus=0, isAfterSale=0, isDelivery=0, deliveryId=0, deliveryChannel=0)
    if sub:
        f['salesOrdNum'] = str(sub)
    if 'cashierMethod' in f:
        f['cashierMethod'] = PAY_WORDS.get(str(f['cashierMethod']), f['cashierMethod'])
    return f


def sale(method, route, rid, fields, session):
    """oms/order/: a POST is a sale stored whole; a list (the signed-in store's, or the one storeName names)
    also narrows by discountType (1 with a coupon, 2 with any discount, 3 with none) and by type (1 orders
    with an exchanged line, 2 with a refunded one); reads first complete the store QR exchanges paid since."""
    if method == 'POST':
        f = sold(fields, session)
        if '_stored' not in f:
            stocked().sold(f)
        return S.store_op(method, dict(route, code={}) if f.pop('_stored', 0) else route, rid, f)   # a record sent as stored keeps its number
    settled()
    store = S.find('store', fields.pop('storeName', None), 'storeName')
    if store:   # a store's details list the sales of the store they name
        route = dict(route, where=dict(route['where'], storeId=store['id']))
    kind = MORE.get(str(fields.pop('discountType', '') or ''))
    if kind:
        route = dict(route, range=dict(route.get('range', {}), _discount=kind[:2]))
        fields['_discount'] = kind[2]
    back = BACK.get(str(fields.pop('type', '') or ''))
    if back:
        route = dict(route, match=dict(route.get('match', {}), _back=['snCode']))
        fields['_back'] = back
    return S.store_op(method, route, rid, fields)


def revoke(method, route, rid, fields, session):
    """oms/order/revoke: an order already revoked (ordStat -4) is refused a second time; a revoked
    sale's goods go back to the stock."""
    order = S.find('omsorder', fields.get(route['idKey']))
    if order and str(order.get('ordStat')) == '-4':
        raise S.Fail(500, '订单已撤销')
    if order is not None:
        stocked().revoked(order)
    return S.store_op(method, route, rid, fields)


def collect(method, route, rid, fields, session):
    """oms/order/qrCodePay and paymentCode: the sale waits for the customer's payment, and its payment
    record (unpaid) goes to the online payment records; the channel follows a scanned code's prefix
    (10-15 WeChat, 25-30 Alipay); the store QR code shown (no code scanned) is a real QR code of the trade's
    payment page. An exchange's difference scanned from the customer's code (afterSaleInsertReq) is done at once, as
    oms/aftersale/ does it (refused when short), its payment record unpaid as a scanned sale's."""
    code = str(fields.get('authCode') or '')
    word = '微信' if code[:2] in ('10', '11', '12', '13', '14', '15') else '支付宝' if code[:2] in (
        '25', '26', '27', '28', '29', '30') else '门店收款码'
    if fields.get('afterSaleInsertReq'):    # stored with a trade code as payCode stores it
        rec = after_sale(method, dict(S.ROUTES['oms/aftersale/payCode'], touch=S.ROUTES['oms/aftersale/']['touch']), rid,
                         dict(fields['afterSaleInsertReq']), session)
        paying(word, '%.2f' % num(rec.get('payAmt')), rec, S.find('omsorder', rec.get('orderId'), 'orderId') or {})
        return rec
    f = sold(fields, session)
    f.pop('_stored', None)
    f['cashierMethod'] = word
    stocked().sold(f)
    rec = S.store_op(method, route, rid, f)
    paying(word, rec['actualAmt'], rec, rec)
    return qr(route, rec) if word == '门店收款码' else rec


def qr(route, rec):
    """The stored trade (a sale or an exchange's difference) with the QR code of its payment page (its trade code)."""
    stored = S.find(route['c'], rec['id'])
    stored['base64QrCode'] = shell.qr_png('https://public.example/pay/store?tradeCode=%s' % stored['tradeCode'])
    return S.public(stored)


def paying(word, amount, rec, order):
    """The unpaid payment record of a collection, linked to its sale, as the online payment records list it."""
    pays = S.coll('pay_record')
    pays.append({'id': S.new_id(pays), 'channelName': word, 'amount': amount, 'paymentStatus': 0, 'isOms': 1,
                 'omsOrderId': str(order['id']), 'paymentMethod': 1, 'tradeNo': rec.get('tradeCode'),
                 'storeId': order.get('storeId'), 'createTime': S.now()})


def unrevoked(order_id):
    """The order an after-sale names; a revoked one (ordStat -4, its goods back already) is refused, as revoke refuses it."""
    order = S.find('omsorder', order_id, 'orderId')
    if order and str(order.get('ordStat')) == '-4':
        raise S.Fail(500, '订单已撤销')
    return order


def exchange_code(method, route, rid, fields, session):
    """oms/aftersale/payCode: an exchange's difference shown as the store QR code waits unpaid, and its
    payment record (unpaid) goes to the online payment records, as a sale's collection does; its QR code is
    the trade's own. A revoked order is refused, lines all taken back already (left), and goods out the store holds fewer
    of (库存不足, short)."""
    order = unrevoked(fields.get('orderId'))
    if order:
        left(order, fields)
        short(order.get('storeId'), fields)
    rec = S.store_op(method, route, rid, fields)
    order = S.find('omsorder', rec.get('orderId'), 'orderId')
    if order:
        paying('门店收款码', '%.2f' % num(rec.get('payAmt')), rec, order)
    return qr(route, rec)


def short(store, fields):
    """库存不足 when the store holds fewer of the goods an exchange gives out than it and the unpaid store QR exchanges
    of the store's other orders (stored by payCode, not yet taken; a revoked order's aside) wait to give out of them
    together. The order's own unpaid one is the one the person chose again, so it holds nothing."""
    out = stocked().given(fields)
    skus = {str(l[0]) for l in out}
    def waits(a):
        o = S.find('omsorder', a.get('orderId'), 'orderId') or {}
        return 'inList' not in a and str(a.get('tradeSubType')) != '2' and str(a.get('orderId')) != str(fields.get('orderId')) \
            and str(o.get('ordStat')) != '-4' and str(o.get('storeId')) == str(store)
    held = [l for a in S.coll('aftersale') if waits(a) for l in stocked().given(a) if str(l[0]) in skus]
    stocked().moves(store, out + held, 0)


def after_sale(method, route, rid, fields, session):
    """oms/aftersale/: a refund (type 2) or exchange (type 1) also marks the order's lines it takes back
    (inProList omsOrderItemId), which then offer no further 换货/退货退款, and is stored with the goods its
    details show (inList from the order's lines, outList from the stock, amounts in fen, the count taken back);
    a revoked order is refused.
    A read by id names an order line (a marked line's tap): the newest after-sale that took it back."""
    if method == 'GET' and rid is not None:
        rec = next((a for a in reversed(S.coll('aftersale')) if any(isinstance(e, dict) and str(e.get('omsOrderItemId')) == str(rid)
                                                                    for e in a.get('inProList') or [])), None)
        if rec is None:
            raise S.Fail(404, '记录不存在')
        return S.public(rec)
    order = unrevoked(fields.get('orderId')) if method == 'POST' else None
    if order:
        refused(taken, order, fields)
    return S.store_op(method, route, rid, fields)


def check(method, route, rid, fields, session):
    """oms/aftersale/check: whether the order (by id) takes a return or exchange: not once revoked (ordStat -4)."""
    order = S.find('omsorder', fields.get('orderId'))
    return not (order and str(order.get('ordStat')) == '-4')


def priced(sku, store, main, sub):
    """Main units and sub-units of a sku at the till's prices of the store's record (a sub-unit at its sub-unit data's price;
    goods no store holds at their product's, as the exchange picker offers them)."""
    rec = stocked().held(sku, store) or S.find('stock_channelproduct_stock', sku, 'skuId') or stocked().fresh(sku, store) or {}
    u = stocked().units(rec) if str(rec.get('isMultipleUnit')) == '1' else []
    return num(rec.get('price')) * int(main or 0) + (num(u[-1].get('salesUnitPrice')) * int(sub or 0) if u else 0)


def share(order, g, e):
    """What the order took for the part of its line g that an after-sale entry e takes back (main and sub-units):
    the line's share of the order's amount (its coupon and reduction shared over its lines by their amounts)."""
    total = sum(num(x.get('actualAmt')) for x in json.loads(order.get('snCode') or '[]') if isinstance(x, dict))
    whole = priced(g.get('skuId'), order.get('storeId'), g.get('count'), g.get('number'))
    part = priced(g.get('skuId'), order.get('storeId'), e.get('primaryUnitNum'), e.get('subNum'))
    return num(g.get('actualAmt')) * num(order.get('actualAmt')) / total * part / whole if total and whole else 0


def amount(method, route, rid, fields, session):
    """oms/aftersale/amount: what an after-sale collects (payType 1) or pays back (2): the goods handed out
    (outProList, at the signed-in store's prices) less those taken back (inProList: the share of their order
    line, main and sub-units, in what the order took, its coupon and reduction shared over its lines by their
    amounts); a refund never passes what the order took (with the differences collected) less what it paid back."""
    order = S.find('omsorder', fields.get('orderId'), 'orderId') or {}
    lines = {str(g.get('id')): g for g in json.loads(order.get('snCode') or '[]') if isinstance(g, dict)}
    store = S.dollar('$user.storeId', session)
    d = sum(priced(e.get('skuId'), store, e.get('primaryUnitNum'), e.get('subNum')) for e in fields.get('outProList') or [] if isinstance(e, dict)) \
        - sum(share(order, lines.get(str(e.get('omsOrderItemId'))) or {}, e) for e in fields.get('inProList') or [] if isinstance(e, dict))
    if d < 0:
        d = -min(-d, max(num(order.get('actualAmt')) + num(order.get('payAmt')) - num(order.get('returnAmt')), 0))
    return {'payAmt': '%.2f' % abs(d), 'payType': 1 if d > 0 else 2}


def returned(order):
    """The ids of the order's lines an after-sale took back."""
    return {str(g.get('id')) for g in json.loads(order.get('snCode') or '[]') if isinstance(g, dict) and str(g.get('isAfterSale')) == '1'}


def left(order, fields):
    """The lines an after-sale sends (inProList) that no earlier one took back; one whose lines all went back already
    (a second 确认收银 on a confirm screen left open) is refused before anything is stored or moved."""
    sent, done = [e for e in fields.get('inProList') or [] if isinstance(e, dict)], returned(order)
    rest = [e for e in sent if str(e.get('omsOrderItemId')) not in done]
    if sent and not rest:
        raise S.Fail(500, '该商品已退换货')
    return rest


def taken(order, fields, check=True):
    """The order's lines an after-sale takes back are marked; the after-sale gets the goods its details show
    (each taken back at its share of what the order took, as oms/aftersale/amount values it).
    A line an earlier after-sale took back (a whole refund sends every line) is not taken back again; none left, refused."""
    lines = json.loads(order.get('snCode') or '[]')
    fields['inProList'] = left(order, fields)
    back = {str(e.get('omsOrderItemId')): e for e in fields['inProList']}
    inl = []
    for g in lines:
        e = back.get(str(g.get('id')))
        if e:
            g.update(isAfterSale=1, afterSaleStatus='已换货' if str(fields.get('type')) == '1' else '已退款')
            inl.append(shown(g.get('name'), g.get('picture'), g.get('skuName'), share(order, g, e), e, g.get('unit')))
    if check:
        short(order.get('storeId'), fields)
    stocked().after_sold(order, fields, check)       # refused (库存不足), the order's lines stay unmarked
    order['snCode'] = json.dumps(lines, ensure_ascii=False)
    outl = []
    for e in fields.get('outProList') or []:
        p = S.find('stock_channelproduct_stock', e.get('skuId'), 'skuId') or {}
        outl.append(shown(p.get('productName'), p.get('productPicture'), p.get('specData'),
                          priced(e.get('skuId'), order.get('storeId'), e.get('primaryUnitNum'), e.get('subNum')), e, p.get('unit')))
    fields.update(inList=inl, outList=outl, primaryUnitNum=sum(x['primaryUnitNum'] for x in inl), subNum=sum(int(x['subNum']) for x in inl),
                  primaryUnit=inl[0]['primaryUnit'] if inl else '', subUnit=inl[0]['subUnit'] if inl else '')


def settled():
    """An exchange whose difference waits for the store QR code (oms/aftersale/payCode, unpaid) is done once its
    payment is paid (tradeSubType 2, the state StoreCollectionActivity polls; only a test can say so): its
    lines are marked, the order after-sold and the difference added to its 补差金额 (payAmt), as
    oms/aftersale/ does; one whose lines another after-sale took back meanwhile gives nothing out."""
    for a in S.coll('aftersale'):
        order = S.find('omsorder', a.get('orderId'), 'orderId')
        if str(a.get('tradeSubType')) == '2' and 'inList' not in a and order:
            done = returned(order)
            if all(str(e.get('omsOrderItemId')) in done for e in a.get('inProList') or [] if isinstance(e, dict)):
                a['inList'] = []        # its lines went back by another after-sale meanwhile: nothing more goes out
                continue
            taken(order, a, False)      # paid: its goods go out even if the stock fell since
            order.update(afterSaleStatus=2, payAmt='%.2f' % (num(order.get('payAmt')) + num(a.get('payAmt'))))
            for p in S.coll('pay_record'):      # its payment record reads paid too
                if p.get('tradeNo') == a.get('tradeCode'):
                    p['paymentStatus'] = 1


def shown(name, img, sku, amt, e, unit):
    """One goods entry of an after-sale's details: the amount in fen, the counts sent."""
    return {'productName': name, 'productImg': img, 'skuName': sku, 'actualAmt': str(int(round(amt * 100))),
            'primaryUnit': e.get('primaryUnit') or unit, 'primaryUnitNum': int(e.get('primaryUnitNum') or 0),
            'subNum': str(int(e.get('subNum') or 0)), 'subUnit': e.get('subUnit') or ''}


def delivery(method, route, rid, fields, session):
    """delivery/order/pay: the new delivery order (numbered by the route's code) is sent from the shop
    address it names (param.deliveryShopId): its contact, phone and address are the sender's. It names the
    carrier chosen first (deliveryChannelList: the name and icon of its quote, the support phone and hours that
    carrier's orders carry) and costs what the pay sheet asks: the dearest chosen quote less the coupon the
    request names (param.couponId); the errand screen's sheet (its request names callOrderType) asks the
    dearest of several chosen quotes without the coupon. It is the signed-in store's (storeId). A revoked till
    order (omsOrderId) is refused."""
    unrevoked((S.find('omsorder', fields.get('omsOrderId')) or {}).get('orderId'))
    chosen = [str(c) for c in fields.get('deliveryChannelList') or []]
    quotes = {str(q.get('deliveryCode')): q for q in S.coll('delivery_order_billin') if str(q.get('deliveryCode')) in chosen}
    first = quotes.get(chosen[0] if chosen else None) or {}
    price = max([num(q.get('estimateMoney')) for q in quotes.values()] or [0])
    coupon = None if len(chosen) > 1 and 'callOrderType' in fields else next((c for c in (S.coll('delivery_coupon') or {}).get('available') or []
                   if str(c.get('id')) == str(S.pick(fields, 'param.couponId'))), None)
    asked = price if not coupon else price * num(coupon.get('discount')) / 10 if str(coupon.get('type')) == '2' \
        else price - num(coupon.get('amount')) if price - num(coupon.get('amount')) > 0 else 0.01
    line = next((o for o in S.coll('deliveryorder') if o.get('supportMobile') and o.get('deliveryChannelName') == first.get('deliveryChannelName')), {})
    fields.update(storeId=S.dollar('$user.storeId', session),
                  deliveryChannelName=first.get('deliveryChannelName'), deliverySupplierName=first.get('deliveryChannelName'),
                  deliveryIcon=first.get('icon'), originalPrice='%.2f' % price,
                  supportMobile=line.get('supportMobile'), supportDate=line.get('supportDate'),
                  **{k: '%.2f' % asked for k in ('estimateMoney', 'estimateMoneyShow', 'estimateMoneyYuan', 'estimateMoneyYuanShow')})
    rec = S.store_op(method, route, rid, fields)
    shop = S.find('deliveryaddress', S.pick(fields, 'param.deliveryShopId')) or {}
    sender = {'fromSenderName': shop.get('contactName'), 'fromMobile': shop.get('contactPhone'),
              'fromAddress': shop.get('shopAddress'), 'fromAddressDetail': shop.get('shopAddressDetail'),
              'fromLatitude': shop.get('shopLat'), 'fromLongitude': shop.get('shopLng')}
    stored = S.find(route['c'], rec['id'])
    stored.update(sender)
    if isinstance(stored.get('deliveryOrderAddress'), dict):
        stored['deliveryOrderAddress'] = dict(stored['deliveryOrderAddress'], **sender)
    return S.public(stored)
