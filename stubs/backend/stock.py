"""Stock, agents and purchase replies the generic route options can't give (route option
"calc": "stock.<function>"): the purchase cart apart from the other carts, stock-outs that check
every line or SN before they take anything, a distribution order's quick stock-out, receivers looked
up by phone, and the opening records' times. S is server.py, set by its calc() before each call."""
import re

S = None


def stock_of(sku, session):
    """The stock record of a sku, the signed-in store's first where records name a store."""
    store = S.dollar('$user.storeId', session)
    recs = [r for r in S.coll('stock_channelproduct_stock') if str(r.get('skuId')) == str(sku)]
    return next((r for r in recs if str(r.get('storeId')) == str(store)), recs[0] if recs else None)


def count(e, by):
    """A line's count: the first of the by fields that holds a number (as the route option take reads it)."""
    return next((int(e[b]) for b in by if str(e.get(b) or '').strip().isdigit()), 0)


def cart(method, route, rid, fields, session):
    """The carts share pmscart: a read that names no orderType (loss 6, transfer 5) and no billId (a
    legacy transfer) is the purchase cart, whose lines carry neither."""
    fields = dict(fields)
    for k in ('orderType', 'billId'):
        if fields.get(k) in (None, ''):
            fields[k] = 'None'      # matches the lines without that field (the filter compares texts)
    return S.store_op(method, route, rid, fields)


def batch_out(method, route, rid, fields, session):
    """A batch stock-out: every line is checked against the stock first, so a refused batch takes
    nothing and stores no bill; then each line is stored and taken off as route option take does."""
    t, need = route['take'], {}
    for part in fields.get(route['each']) or []:
        e = dict(fields, **part)        # a line's own fields, else the request's (one count for all: commonNum)
        n = count(e, t['by'])
        if n <= 0:
            raise S.Fail(1001, '请输入出库数量')
        need[str(e.get(t['on']))] = need.get(str(e.get(t['on'])), 0) + n
    for sku, n in need.items():
        rec = stock_of(sku, session)
        if rec is None or int(rec.get(t['field']) or 0) < n:
            raise S.Fail(1001, '库存不足')
    return S.store_op(method, route, rid, fields)


def sn_out(method, route, rid, fields, session):
    """One product out to a lower channel. Goods with SNs send how to pick them
    (serialNumberOperateParam): picked automatically (isSnAutoSelect 1: the first num SNs), a range
    (fillType 1: begin to end) or a list (snList). Each SN must be one of the goods' SNs (stock_sn);
    the count taken is the number of SNs, and the SNs leave stock with it."""
    stock = stock_of(fields.get('skuId'), session) or {}
    p = fields.get('serialNumberOperateParam') or {}
    if str(stock.get('isEnableSn')) != '1' or not isinstance(p, dict):
        return S.store_op(method, route, rid, fields)
    own = [r for r in S.coll('stock_sn') if str(r.get('skuId')) == str(fields.get('skuId'))]
    known = [str(r.get('serialNumber')) for r in own]
    if str(p.get('isSnAutoSelect')) == '1':
        n = count(fields, ['num'])
        if n > len(known):
            raise S.Fail(1001, '库存不足')
        sns = known[:n]
    elif str(p.get('fillType')) == '1':
        begin, end = str(p.get('begin') or '').strip(), str(p.get('end') or '').strip()
        for sn in (begin, end):
            if sn not in known:
                raise S.Fail(1001, 'SN码不存在：' + sn)
        sns = [sn for sn in known if begin <= sn <= end]
    else:
        sns = [str(sn).strip() for sn in p.get('snList') or [] if str(sn).strip()]
        for sn in sns:
            if sn not in known:
                raise S.Fail(1001, 'SN码不存在：' + sn)
        if len(set(sns)) < len(sns):
            raise S.Fail(1001, 'SN码重复')
    if not sns:
        raise S.Fail(1001, '请输入出库数量')
    bill = S.store_op(method, route, rid, dict(fields, num=len(sns), serialNumberOperateParam=dict(p, snList=sns)))
    S.db['stock_sn'] = [r for r in S.coll('stock_sn') if r not in own or str(r.get('serialNumber')) not in sns]
    return bill


def quick_out(method, route, rid, fields, session):
    """A distribution order's quick stock-out: its lines (productSkuId, number) leave stock, all or
    none (库存不足), once; then the order is marked as the route's set says."""
    order = S.find(route['c'], rid)
    if order is not None and str(order.get('status')) != str(route['set']['status']):
        lines = [(stock_of(e.get('productSkuId'), session), count(e, ['number'])) for e in order.get('itemParamList') or []]
        if any(r is None or int(r.get('currentNumber') or 0) < n for r, n in lines):
            raise S.Fail(1001, '库存不足')
        for r, n in lines:
            r['currentNumber'] = int(r.get('currentNumber') or 0) - n
    return S.store_op(method, route, rid, fields)


def addresses(method, route, rid, fields, session):
    """Receiving addresses, the default first (the outbound cart takes the first). A phone (the
    stock-out screens' receiver lookup) names a lower channel, an agent by its phone or the channel
    (accountId) of an address with that phone: only that channel's addresses, none for another phone."""
    open('/tmp/rv-debug.log', 'a').write('%s %s %s %s\n' % (method, rid, fields, sorted(route)))
    if method != 'GET' or rid is not None:
        return S.store_op(method, route, rid, fields)
    fields = dict(fields)
    phone = str(fields.pop('phone', '') or '').strip()
    recs = S.coll(route['c'])
    if phone:
        chans = {str(a.get('channelId')) for a in S.coll('agent') if str(a.get('loginPhone')) == phone} | \
                {str(r.get('accountId')) for r in recs if str(r.get('recMobile')) == phone}
        recs = [r for r in recs if str(r.get('accountId')) in chans]
    recs = sorted(S.matching(recs, fields), key=lambda r: str(r.get('isDefault')) != '1')
    return S.listing(route, recs, fields)


def records(method, route, rid, fields, session):
    """Opening/audit records: their lists show createTime as served (parsed with a T, no 8 h added),
    so a stored Beijing time goes out as it is, written with a T."""
    page = S.store_op(method, route, rid, fields)
    for r in page.get('list', []) if isinstance(page, dict) else []:
        if re.fullmatch(r'\d{4}-\d\d-\d\d \d\d:\d\d:\d\d', str(r.get('createTime'))):
            r['createTime'] = r['createTime'].replace(' ', 'T')
    return page
