"""Stock, agents and purchase replies the generic route options can't give (route option
"calc": "stock.<function>"): the purchase cart apart from the other carts, stock-outs that check
every line or SN before they take anything, a distribution order's quick stock-out, receivers looked
up by phone, and the opening records' times. Every stock write moves the record of the store that
acts (main units in currentNumber, sub-units in the first entry of the salesUnitNumber text): sales,
revokes and after-sales (called from orders.py), stock-outs, transfers and purchase bills taken in.
S is server.py, set by its calc() before each call."""
import json
import re

import figures

S = None


def store_of(session):
    return S.dollar('$user.storeId', session)


def held(sku, store):
    """The stock record of a sku in that store, or None."""
    return next((r for r in S.coll('stock_channelproduct_stock')
                 if str(r.get('skuId')) == str(sku) and str(r.get('storeId')) == str(store)), None)


def stock_of(sku, session):
    """The signed-in store's stock record of a sku."""
    return held(sku, store_of(session))


def units(rec):
    try:
        return json.loads(rec.get('salesUnitNumber') or '[]') or []
    except ValueError:
        return []


def sub_of(rec):
    u = units(rec)
    return int(u[0].get('number') or 0) if u else 0


def fits(rec, main, sub):
    """Whether the record holds main units and sub-units (a main unit broken into sub-units when short)."""
    rules = int(rec.get('convertRules') or 0) if rec else 0
    have, subs = (int(rec.get('currentNumber') or 0), sub_of(rec)) if rec else (0, 0)
    broken = -(-(sub - subs) // rules) if sub > subs and rules > 0 else 0
    return rec is not None and have >= main + broken and subs + broken * rules >= sub


def shift(rec, main, sub):
    """Add (or, negative, take off) main units and sub-units on a stock record; a sub-unit shortfall
    breaks main units (convertRules sub-units each), sub-units put back make whole ones again."""
    u, rules = units(rec), int(rec.get('convertRules') or 0)
    subs = sub_of(rec) + sub
    if subs < 0 and rules > 0:
        broken = -(-(-subs) // rules)
        main, subs = main - broken, subs + broken * rules
    if sub > 0 and rules > 1:
        main, subs = main + subs // rules, subs % rules
    rec['currentNumber'] = int(rec.get('currentNumber') or 0) + main
    if u:
        u[0]['number'] = subs
        rec['salesUnitNumber'] = json.dumps(u, ensure_ascii=False, separators=(',', ':'))


def sku_of(p):
    """A product's skuId, kept on the product (skuId): one past every skuId the records know, given the first time it
    is asked, so a product made under a deleted product's id never takes that one's goods."""
    if not p.get('skuId'):
        known = json.dumps([S.coll(c) for c in ('product', 'product_sku', 'stock_channelproduct_stock', 'agent_stock', 'stock_sn',
                                                'pmscart', 'distcart', 'pasbill', 'stockbill', 'transfer', 'omsorder', 'aftersale')])
        p['skuId'] = str(max((int(n) for n in re.findall(r'[sS]kuId\W+(\d+)', known)), default=0) + 1)
    return str(p['skuId'])


def made(p, store):
    """A product (商品新增's or a synced one) as a store's stock record holding nothing, with what the purchase screen,
    its cart and bill read: its sku, code, names, brand, category, prices, units (a multi-unit product's sub-unit and its
    price, in yuan in the sub-unit data, in fen as salesUnitPrice, as the seeds keep them) and spec."""
    money = lambda v: '%.2f' % float(v or 0)
    mu = p.get('multipleUnit') if str(p.get('isMultipleUnit')) == '1' and isinstance(p.get('multipleUnit'), dict) else None
    values = '、'.join(str(s.get('value')) for s in p.get('skus') or [] if isinstance(s, dict) and s.get('value'))
    rec = {'storeId': store, 'channelId': str(store), 'productId': str(p.get('id')), 'skuId': sku_of(p),
           'skuCode': p.get('productCode'), 'code': p.get('productCode'), 'productName': p.get('productName'),
           'productPicture': p.get('picture') or '', 'picture': p.get('picture') or '', 'brandId': p.get('brandId'),
           'brandName': p.get('brandName'), 'categoryId': p.get('categoryId'), 'categoryName': p.get('categoryName'),
           'price': money(p.get('price')), 'showPrice': money(p.get('price')), 'costPrice': money(p.get('costPrice')),
           'unit': p.get('unit'), 'currentNumber': 0, 'isMultipleUnit': '1' if mu else '0', 'isEnableSn': '0',
           'convertRules': int(mu.get('convertRules') or 0) if mu else 1, 'salesUnitNumber': '',
           'specData': json.dumps([{'key': (p.get('spec') or {}).get('specName') or '规格', 'value': values}] if values else [],
                                  ensure_ascii=False, separators=(',', ':'))}
    if mu:
        rec.update(salesUnit=mu.get('salesUnit'), salesUnitPrice=str(round(float(mu.get('price') or 0) * 100)),
                   salesUnitNumber=json.dumps([{'id': '1', 'number': 0, 'salesUnit': mu.get('salesUnit'), 'salesUnitPrice': money(
                       mu.get('price')), 'salesChannelPrice': money(mu.get('price'))}], ensure_ascii=False, separators=(',', ':')))
    return rec


def fresh(sku, store):
    """A store's record of a sku it holds none of, holding nothing (no id yet): another store's record of the sku
    copied, else made from the tenant's product of that sku; None for a sku neither knows. A store's records carry its
    id as their channelId (the channel its details and its till's SN sheet ask for)."""
    like = next((r for r in S.coll('stock_channelproduct_stock') if str(r.get('skuId')) == str(sku)), None)
    if like is None:
        p = next((p for p in S.coll('product') if sku_of(p) == str(sku)), None)
        return made(p, store) if p else None
    rec = dict(like, storeId=store, channelId=str(store), currentNumber=0)
    for k in ('id', 'number'):
        rec.pop(k, None)
    shift(rec, 0, -sub_of(rec))
    return rec


def record_for(sku, store):
    """The store's record of a sku, made (holding nothing, fresh) when it has none."""
    rec = held(sku, store)
    if rec is None:
        rec = fresh(sku, store)
        recs = S.coll('stock_channelproduct_stock')
        if rec is not None:
            rec['id'] = str(S.new_id(recs))
            recs.append(rec)
    return rec


def moves(store, lines, sign, check=True):
    """Moves (sku, main, sub) lines on the store's stock: sign -1 takes them off, all or none (库存不足
    when the store holds too little, or, check off (a till sale), holds no record of the sku), 1 puts them on
    (a record made where the store has none); sign 0 only checks that the store holds them."""
    need = {}
    for sku, main, sub in lines:
        if not (main or sub):
            continue
        n = need.setdefault(str(sku), [0, 0])
        n[0], n[1] = n[0] + main, n[1] + sub
    if sign <= 0 and any(not fits(held(sku, store), *n) if check else held(sku, store) is None for sku, n in need.items()):
        raise S.Fail(1001, '库存不足')
    for sku, (main, sub) in need.items() if sign else ():
        rec = held(sku, store) if sign < 0 else record_for(sku, store)
        if rec is not None:
            shift(rec, sign * main, sign * sub)


def sale_lines(order):
    """A sale's goods lines as (sku, main, sub), as the till sold them, but those an after-sale took back."""
    return [(g.get('skuId'), int(g.get('count') or 0), int(g.get('number') or 0))
            for g in json.loads(order.get('snCode') or '[]') if isinstance(g, dict) and g.get('skuId') and not g.get('isAfterSale')]


def line_sns(order):
    """Each line's own SNs, by line id (snStr, as sold wrote them; an SN is the first line's that names it)."""
    out, seen = {}, set()
    for g in [g for g in json.loads(order.get('snCode') or '[]') if isinstance(g, dict)]:
        sns = g.get('snStr') or '[]'
        sns = [str(s).strip() for s in (json.loads(sns) if isinstance(sns, str) else sns) if str(s).strip()]
        out[str(g.get('id'))] = (g, [s for s in dict.fromkeys(sns) if s not in seen])
        seen.update(sns)
    return out


def sold(order):
    """A till sale takes its goods off the store's stock (not refused for too little: the goods are already sold), and
    its SNs off the store's SNs: each SN named anywhere in the sale (the till sends a line every SN picked up to it, and
    again on a second tap) is the first line's whose goods the store holds it of, and the line keeps its own (snStr), as
    revoke and after-sales read them; an SN no line's goods hold (sold already) is refused (SN码不存在, as sn_out; 500, on
    which the till's 收银中... closes) before anything moves."""
    store, gone, parts = order.get('storeId'), [], list(line_sns(order).values())
    named = dict.fromkeys(s for _, sns in parts for s in sns)
    for g, _ in parts:
        have = {str(r.get('serialNumber')): r for r in sns_of(g.get('skuId'), store) if not any(r is o for o in gone)}
        g['snStr'] = json.dumps([s for s in named if s in have], ensure_ascii=False)
        gone += [have[s] for s in named if s in have]
    for sn in named:
        if not any(str(r.get('serialNumber')) == sn for r in gone):
            raise S.Fail(500, 'SN码不存在：' + sn)
    moves(store, sale_lines(order), -1, check=False)
    sns_out(gone)
    order['snCode'] = json.dumps([g for g, _ in parts], ensure_ascii=False)


def sns_back(order, ids):
    """The first SNs of the order's lines (ids: line id -> how many) join the store's SNs again (its record's channelId, as
    sn_page reads them), but those some store holds again meanwhile (SNs are unique)."""
    ids = {str(i): n for i, n in ids.items()}
    for i, (g, sns) in line_sns(order).items():
        have = {str(r.get('serialNumber')) for r in S.coll('stock_sn')}
        sns_in(g.get('skuId'), order.get('storeId'), [s for s in sns if s not in have][:ids.get(i, 0)])


def revoked(order):
    """A revoked sale puts its goods back (those an after-sale took back already are back), and their SNs."""
    moves(order.get('storeId'), sale_lines(order), 1)
    sns_back(order, {g.get('id'): len(sns) for g, sns in line_sns(order).values() if not g.get('isAfterSale')})


def given(fields):
    """The goods an after-sale gives out (outProList: an exchange's new goods) as (sku, main, sub) lines."""
    return [(e.get('skuId'), int(e.get('primaryUnitNum') or 0), int(e.get('subNum') or 0))
            for e in fields.get('outProList') or [] if isinstance(e, dict)]


def after_sold(order, fields, check=True):
    """An after-sale takes the goods it gives out off the stock, then puts the goods it takes back (inProList, by
    the order's lines) on it, and as many of each line's SNs as it takes back (those not back already); SN goods given out
    take the store's first SNs; refused (库存不足) when the store holds fewer
    than it gives out (check off, a paid store QR exchange: only none of them), nothing moves."""
    lines = {str(g.get('id')): g for g in json.loads(order.get('snCode') or '[]') if isinstance(g, dict)}
    back = [((lines.get(str(e.get('omsOrderItemId'))) or {}).get('skuId') or e.get('skuId'), int(e.get('primaryUnitNum') or 0),
             int(e.get('subNum') or 0)) for e in fields.get('inProList') or [] if isinstance(e, dict)]
    store = order.get('storeId')
    moves(store, given(fields), -1, check)
    for sku, n, _ in given(fields):     # SN goods given out take the store's first SNs (as transfer, batch_out)
        own = sns_of(sku, store)[:n] if str((held(sku, store) or {}).get('isEnableSn')) == '1' else []
        sns_out(own)
    moves(store, back, 1)
    sns_back(order, {e.get('omsOrderItemId'): min(int(e.get('primaryUnitNum') or 0), int((lines.get(str(e.get('omsOrderItemId'))) or {})
                     .get('count') or 0)) for e in fields.get('inProList') or [] if isinstance(e, dict)})


def count(e, by):
    """A line's count: the first of the by fields that holds a number (as the route option take reads it)."""
    return next((int(e[b]) for b in by if str(e.get(b) or '').strip().isdigit()), 0)


def cart(method, route, rid, fields, session):
    """The carts share pmscart: a read that names no orderType (loss 6, transfer 5) and no billId (a
    legacy transfer) is the purchase cart, whose lines carry neither. Each store has its own carts: lines
    are read, keyed (route cartLine "by") and written with the signed-in store's storeId. A loss line read
    shows what the signed-in store holds of its goods now: main units (currentPrimaryUnitNumber) and sub-units
    (currentSubUnitNumber), as the loss list prints them (库存：12条/5包). A new line of goods no store holds (a product
    the purchase screen offers at 0) copies its fields (route cartLine "from") from the product's record to be (fresh). A
    purchase line's sub-unit cost starts at its product's sub-unit cost (multipleUnit costPrice), as its price at costPrice."""
    fields = dict(fields, storeId=str(store_of(session)))
    for k in ('orderType', 'billId'):
        if method == 'GET' and fields.get(k) in (None, ''):
            fields[k] = 'None'      # matches the lines without that field (the filter compares texts)
    ids = {str(r.get('id')) for r in S.coll(route['c'])}
    reply = S.store_op(method, route, rid, fields)
    src = (route.get('cartLine') or {}).get('from')
    line = next((r for r in S.coll(route['c']) if str(r.get('id')) == str(reply.get('id'))), None) \
        if method == 'POST' and src and isinstance(reply, dict) and str(reply.get('id')) not in ids else None   # a new line
    new = fresh(line.get('productSkuId'), fields['storeId']) if line and not S.find(src[0], line.get('productSkuId'), src[1]) else None
    if new:
        got = {(k if isinstance(k, str) else k[1]): new.get(k if isinstance(k, str) else k[0]) for k in src[2]}
        line.update(got)
        reply.update(got)
    mu = next((p.get('multipleUnit') for p in S.coll('product') if line and 'salesUnitPrice' in src[2] and str(p.get('isMultipleUnit'))
               == '1' and isinstance(p.get('multipleUnit'), dict) and sku_of(p) == str(line.get('productSkuId'))), None)
    if mu and mu.get('costPrice') not in (None, ''):      # a new purchase line's sub-unit starts at its cost too (in fen)
        line['salesUnitPrice'] = reply['salesUnitPrice'] = str(round(float(mu['costPrice']) * 100))
    for line in reply if method == 'GET' and str(fields['orderType']) == '6' and isinstance(reply, list) else []:
        rec = stock_of(line.get('productSkuId'), session) or {}
        line.update(currentPrimaryUnitNumber=str(int(rec.get('currentNumber') or 0)), currentSubUnitNumber=str(sub_of(rec)))
    return reply


def clear_cart(method, route, rid, fields, session):
    """DELETE pmscart/<orderType> (the transfer picker's 确认退出 sends 5): the signed-in store's lines of that
    order type leave; a DELETE naming lines (idList) is the generic one."""
    S.db['pmscart'] = [r for r in S.coll('pmscart')
                       if str(r.get('orderType')) != str(rid) or str(r.get('storeId')) != str(store_of(session))]
    return route.get('ok')


def cart_price(method, route, rid, fields, session):
    """pmscart/price (the purchase cart's 成本价 editor): the sub-unit cost comes in yuan (3.9) and is kept in fen (390),
    as the line keeps it (the cart shows it /100), and the main cost with two decimals (433.3 → 433.30), as the lines'
    prices read; a cost sent empty or not as a number leaves the line's as it is."""
    for k, as_kept in (('salesUnitPrice', lambda v: str(round(v * 100))), ('price', lambda v: '%.2f' % v)):
        try:
            fields = dict(fields, **{k: as_kept(float(fields.get(k)))})
        except (TypeError, ValueError):
            fields = {f: v for f, v in fields.items() if f != k}
    return S.store_op(method, route, rid, fields)


def loss_line(method, route, rid, fields, session):
    """pmscart/loss: a loss cart line (route cartLine) with its sub-unit price in yuan, the price in the stock
    record's sub-unit data (salesUnitNumber: 45.00 a 包), which the report keeps as subUnitPrice and its details
    show. The record's own salesUnitPrice is in fen (4500), as the purchase and outbound carts read it (/100)."""
    reply = cart(method, route, rid, fields, session)
    line = next((r for r in S.coll(route['c']) if str(r.get('id')) == str(reply.get('id'))), None)
    if line is not None:
        sku = line.get('productSkuId')
        u = units(stock_of(sku, session) or S.find('stock_channelproduct_stock', sku, 'skuId') or {})
        line['salesUnitPrice'] = reply['salesUnitPrice'] = u[0].get('salesUnitPrice') if u else None
    return reply


def loss_in(method, route, rid, fields, session):
    """loss/ (a report) takes in the loss lines it names (cartIds) of the signed-in store's cart only, and is that store's."""
    mine = {str(r.get('id')) for r in S.coll('pmscart') if str(r.get('storeId')) == str(store_of(session))}
    return S.store_op(method, route, rid, dict(fields, storeId=str(store_of(session)),
                                               cartIds=[i for i in fields.get('cartIds') or [] if str(i) in mine]))


def transfer_in(method, route, rid, fields, session):
    """transfer/ (a bill) takes in the transfer cart's lines (route takeIn) of the signed-in store's cart only."""
    t = route['takeIn']
    return S.store_op(method, dict(route, takeIn=dict(t, where=dict(t.get('where', {}), storeId=store_of(session)))), rid, fields)


def sns_of(sku, store):
    """The SNs a store holds of a sku (records that name no store are the store's that holds the goods)."""
    return [r for r in S.coll('stock_sn') if str(r.get('skuId')) == str(sku) and str(r.get('storeId', store)) == str(store)]


def sns_out(own):
    """These SN records leave the store's SNs."""
    S.db['stock_sn'] = [r for r in S.coll('stock_sn') if not any(r is o for o in own)]


def sns_in(sku, store, sns):
    """These SNs join a store's SNs (its record's channelId, as sn_page reads them)."""
    rec, coll = held(sku, store) or {}, S.coll('stock_sn')
    for sn in sns:
        coll.append({'id': str(S.new_id(coll)), 'skuId': sku, 'channelId': rec.get('channelId'), 'storeId': store,
                     'serialNumber': sn})


def sn_page(method, route, rid, fields, session):
    """stock/sn/<skuId>: the SNs of the goods that the channel sent holds. A channelId that is a staff's id (the
    stock-in bill's, current stock's and stock-out screens' SN lists send the signed-in staff's) stands for the
    store that staff is signed in to, whose SNs carry its id as their channelId."""
    staff = S.find('user', fields.get('channelId'))
    if staff is not None:
        fields = dict(fields, channelId=str(staff.get('storeId')))
    return S.store_op(method, route, rid, fields)


def batch_out(method, route, rid, fields, session):
    """A batch stock-out: every line is checked against the store's stock first, so a refused batch takes
    nothing and stores no bill; then each line is stored and taken off. SN goods ship their first SNs
    (批量出库将自动分配SN): they leave the store's SNs and stay on the line's bill, as sn_out's automatic pick."""
    t, store, lines = route['take'], store_of(session), []
    for part in fields.get(route['each']) or []:
        e = dict(fields, **part)        # a line's own fields, else the request's (one count for all: commonNum)
        n = count(e, t['by'])
        if n <= 0:
            raise S.Fail(1001, '请输入出库数量')
        lines.append((str(e.get(t['on'])), n, 0))
    sku_n = {}
    for sku, n, _ in lines:
        sku_n[sku] = sku_n.get(sku, 0) + n
    if any(str((held(sku, store) or {}).get('isEnableSn')) == '1' and len(sns_of(sku, store)) < n for sku, n in sku_n.items()):
        raise S.Fail(1001, '库存不足')
    moves(store, lines, -1)
    for part, (sku, n, _) in zip(fields.get(route['each']) or [], lines):
        if str((held(sku, store) or {}).get('isEnableSn')) == '1':
            own = sns_of(sku, store)[:n]
            part['serialNumberOperateParam'] = {'isSnAutoSelect': '1', 'snList': [str(r.get('serialNumber')) for r in own]}
            sns_out(own)
    return S.store_op(method, route, rid, fields)


def sn_out(method, route, rid, fields, session):
    """One product out to a lower channel, off the signed-in store's stock. Goods with SNs send how to
    pick them (serialNumberOperateParam): picked automatically (isSnAutoSelect 1: the first num SNs), a
    range (fillType 1: begin to end) or a list (snList). Each SN must be one of the store's SNs of the
    goods (stock_sn); the count taken is the number of SNs, and the SNs leave stock with it."""
    store = store_of(session)
    stock = stock_of(fields.get('skuId'), session) or {}
    p = fields.get('serialNumberOperateParam') or {}
    if str(stock.get('isEnableSn')) != '1' or not isinstance(p, dict):
        n = count(fields, route['take']['by'])
        if n <= 0:
            raise S.Fail(1001, '请输入出库数量')
        moves(store, [(fields.get('skuId'), n, 0)], -1)
        return S.store_op(method, route, rid, fields)
    own = sns_of(fields.get('skuId'), store)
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
    moves(store, [(fields.get('skuId'), len(sns), 0)], -1)
    bill = S.store_op(method, route, rid, dict(fields, num=len(sns), serialNumberOperateParam=dict(p, snList=sns)))
    S.db['stock_sn'] = [r for r in S.coll('stock_sn') if r not in own or str(r.get('serialNumber')) not in sns]
    return bill


def quick_out(method, route, rid, fields, session):
    """A distribution order's quick stock-out: its lines (productSkuId, number) leave the store's stock,
    all or none (库存不足), once; then the order is marked as the route's set says."""
    order = S.find(route['c'], rid)
    if order is not None and str(order.get('status')) != str(route['set']['status']):
        moves(store_of(session), [(e.get('productSkuId'), count(e, ['number']), 0) for e in order.get('itemParamList') or []], -1)
    return S.store_op(method, route, rid, fields)


def transfer(method, route, rid, fields, session):
    """A transfer shipped (transfer/stockOut, outStockStatus 1) takes the sent lines (skuId,
    primaryUnitNum, subNum) off the out-store's stock, all or none (库存不足); taken in
    (transfer/stockIn) puts them on the in-store's, a record made where it has none. A line taken in
    above what its bill line shipped (auditNum, saleUnitAuditNum; counted
    in sub-units where the line has convertRules) is refused before anything moves; so is a take-in of a
    bill not waiting for it (billStatus 7) and a stock-out of one not waiting for it (1), e.g. sent twice. SN goods shipped take
    their out-store's first SNs (库存不足 when it holds fewer) onto the bill's line (snList); taken in, the first of them, as
    many as are taken in, join the in-store (its channelId, as sn_page reads them); the rest stay on the bill."""
    m, bill = route.get('move'), S.find(route['c'], fields.get('id'))
    want = '7' if m and m['sign'] > 0 else '1'
    if bill is not None and str(bill.get('billStatus')) != want:
        raise S.Fail(1001, '该调拨单%s，无法%s' % (bill.get('billStatusDesc'), '入库' if want == '7' else '出库'))
    if m and bill is not None and m['sign'] > 0:
        for e in [e for e in fields.get(m['list']) or [] if isinstance(e, dict)]:
            line = next((x for x in bill.get('itemParamList') or [] if str(x.get('id')) == str(e.get('id'))), {})
            r, n, k = int(line.get('convertRules') or 0), int(e.get('primaryUnitNum') or 0), int(e.get('subNum') or 0)
            a, b = int(line.get('auditNum') or 0), int(line.get('saleUnitAuditNum') or 0)
            if (n * r + k > a * r + b) if r > 0 else (n > a or k > b):
                raise S.Fail(1001, '入库数量不可大于发货数量')
    if m and bill is not None:
        store = bill.get('outStoreId') if m['sign'] < 0 else bill.get('inStoreId')
        out = [e for e in fields.get(m['list']) or [] if isinstance(e, dict)]
        sn = [e for e in out if m['sign'] < 0 and str((held(e.get('skuId'), store) or {}).get('isEnableSn')) == '1']
        if any(len(sns_of(e.get('skuId'), store)) < sum(int(x.get('primaryUnitNum') or 0) for x in sn
                                                         if x.get('skuId') == e.get('skuId')) for e in sn):
            raise S.Fail(1001, '库存不足')
        moves(store, [(e.get('skuId'), int(e.get('primaryUnitNum') or 0), int(e.get('subNum') or 0)) for e in out], m['sign'])
        lines = {str(x.get('id')): x for x in bill.get('itemParamList') or []}
        for e in sn:        # SN goods shipped: their first SNs (as the 自动 stock-out picks) leave the out-store, kept on the bill's line
            own, line = sns_of(e.get('skuId'), store)[:int(e.get('primaryUnitNum') or 0)], lines.get(str(e.get('id')), {})
            line['snList'] = (line.get('snList') or []) + [str(r.get('serialNumber')) for r in own]
            sns_out(own)
        for e in out if m['sign'] > 0 else ():    # taken in: as many of them join the in-store, the rest stay on the bill
            line = lines.get(str(e.get('id')), {})
            sns_in(line.get('skuId'), store, (line.get('snList') or [])[:int(e.get('primaryUnitNum') or 0)])
    return S.store_op(method, route, rid, fields)


def sn_range(begin, end):
    """The SNs from begin to end: the same text before a run of digits that counts up (PB10K2403C0001 ..
    PB10K2403C0006), as (text, first, last, width); None when they make no such run."""
    a, b = re.fullmatch(r'(.*?)(\d+)', begin), re.fullmatch(r'(.*?)(\d+)', end)
    if not a or not b or a.group(1) != b.group(1) or int(b.group(2)) < int(a.group(2)):
        return None
    return a.group(1), int(a.group(2)), int(b.group(2)), len(a.group(2))


def bill_sns(p, n, sku):
    """The n SNs a bill line of SN goods brings in, as the stock-out sheet's choice gives them (its request,
    serialNumberOperateParam): 自动 (isSnAutoSelect 1, nothing else sent) n new SNs made here, unique among all
    SNs; 手动 区间 (fillType 1, or none picked: the range fields show) each SN from begin to end; 手动 逐个
    (fillType 2) the listed ones. A range or list that isn't n SNs, repeats one or names one already held is
    refused (as sn_out refuses), before anything moves."""
    have = {str(r.get('serialNumber')) for r in S.coll('stock_sn')}
    if str(p.get('isSnAutoSelect')) == '1':
        made, i = [], 0
        while len(made) < n:
            i += 1
            sn = 'SN%s%06d' % (sku, i)
            if sn not in have:
                made.append(sn)
        return made
    if str(p.get('fillType')) == '2':
        sns = [str(sn).strip() for sn in p.get('snList') or [] if str(sn).strip()]
    else:
        begin, end = str(p.get('begin') or '').strip(), str(p.get('end') or '').strip()
        if not begin or not end:
            raise S.Fail(1001, '请输入SN码区间')
        run = sn_range(begin, end)
        if run is None:
            raise S.Fail(1001, 'SN码区间有误：' + begin + ' - ' + end)
        text, first, last, width = run
        if last - first + 1 != n:
            raise S.Fail(1001, 'SN码数量（%d）与入库数量（%d）不符' % (last - first + 1, n))
        sns = ['%s%0*d' % (text, width, i) for i in range(first, last + 1)]
    if len(set(sns)) < len(sns):
        raise S.Fail(1001, 'SN码重复')
    if len(sns) != n:
        raise S.Fail(1001, 'SN码数量（%d）与入库数量（%d）不符' % (len(sns), n))
    for sn in sns:
        if sn in have:
            raise S.Fail(1001, 'SN码已存在：' + sn)
    return sns


def bill_in(method, route, rid, fields, session):
    """A purchase bill's line out to the store (stockbill/singOut) is taken into the buying store's stock
    (the bill's store), once: its applyNum and its sub-units (salesUnitNumber), and for SN goods (the line's isSn) as
    many SNs, as the sheet's choice gives them (bill_sns); the line keeps them (snList). A line already taken in changes
    nothing."""
    bill, line = next(((b, e) for b in S.coll(route['c']) for e in b.get('itemParamList') or []
                       if str(e.get('id')) == str(fields.get('pasBillItemId'))), (None, None))
    if line is not None and str(line.get('status')) == '1':
        return S.public(line)
    if line is not None:
        store, n = bill.get('storeId') or store_of(session), int(line.get('applyNum') or 0)
        p = fields.get('serialNumberOperateParam') if isinstance(fields.get('serialNumberOperateParam'), dict) else {}
        sns = bill_sns(p, n, line.get('skuId')) if str(line.get('isSn')) == '1' else []
        moves(store, [(line.get('skuId'), n, int(line.get('salesUnitNumber') or 0))], 1)
        sns_in(line.get('skuId'), store, sns)
        if sns:
            fields = dict(fields, serialNumberOperateParam=dict(p, snList=sns))
    return S.store_op(method, route, rid, fields)


def bills(method, route, rid, fields, session):
    """pasbill/: the signed-in store's purchase bills (route where); a list's type keeps the bills not done (0),
    the done (1, status 10) or all (2). A new bill is received at the signed-in store's address (its region and
    the rest of its address), by the staff who submits it."""
    if method == 'POST':
        store = S.find('store', store_of(session)) or {}
        region = ''.join(str(store.get(k) or '') for k in ('province', 'city', 'district'))
        addr = str(store.get('address') or '')
        fields = dict({'receiveAddressVO': {'region': region, 'address': addr[len(region):] if addr.startswith(region) else addr,
                                            'receiverName': S.dollar('$staff', session),
                                            'receiverPhone': S.dollar('$user.loginPhone', session)}}, **fields)
    if method != 'GET' or rid is not None:
        return S.store_op(method, route, rid, fields)
    fields = dict(fields)
    t = str(fields.pop('type', ''))
    recs, fields = S.narrow(route, S.coll(route['c']), fields)
    recs = [r for r in S.matching(recs, fields) if t not in ('0', '1') or (str(r.get('status')) == '10') == (t == '1')]
    return S.listing(route, recs, fields)


def addresses(method, route, rid, fields, session):
    """Receiving addresses, the default first (the outbound cart takes the first). A phone (the
    stock-out screens' receiver lookup) names a lower channel, an agent by its phone or the channel
    (accountId) of an address with that phone: only that channel's addresses, none for another phone."""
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


def single(method, route, rid, fields, session):
    """stock/single/<skuId>: the signed-in store's stock record of the goods (a count's dialog reads what it holds)."""
    rec = stock_of(rid, session)
    if rec is None:
        raise S.Fail(404, '记录不存在')
    return dict(S.public(rec), salesUnitNumber=rec.get('salesUnitNumber') or None)


def channel_stock(method, route, rid, fields, session):
    """stock/channelProduct: the signed-in store's stock; a channelId sent (an agent's or a store's details)
    asks for that channel's stock instead, and only its records: an agent's own (agent_stock, by the agent's
    channelId) or a store's (a store's records carry its id as their channelId; agents' ids are no store's).
    Each record shows what its store sold of it at the till in the last 7 days (figures.sales: neither revoked nor
    unpaid; lines an after-sale took back apart), main and sub-units (近7天销售); sortRule 1 lists the most sold
    first, 2 the most held first, both in sub-units (a main unit is convertRules of them); none, empty or 0 (the
    purchase screen's opening 销量) as 1; 3 (综合) the stored order. The signed-in store's stock read with a sortRule (the
    purchase screen, the transfer and exchange pickers send one; the stock-out screens none) also offers the tenant's products
    (product) and the goods its other stores hold that it holds no record of, one per sku, as records holding 0 (fresh), after
    its own: a bill (purchase or transfer) takes them in. A single-unit record's empty salesUnitNumber goes out as None, as
    stock/single answers it."""
    c = str(fields.get('channelId') or '')
    if method != 'GET' or rid is not None:
        return S.store_op(method, route, rid, fields)
    recs = [r for name in (route['c'], 'agent_stock') for r in S.coll(name) if str(r.get('channelId')) == c] if c else S.coll(route['c'])
    if not c and 'sortRule' in fields:
        store = store_of(session)
        have = {str(r.get('skuId')) for r in recs if str(r.get('storeId')) == str(store)}
        tenant = {str(s.get('id')) for s in S.coll('store') if str(s.get('tenantId')) == str(S.dollar('$user.tenantId', session))}
        skus = dict.fromkeys([sku_of(p) for p in S.coll('product')] + [str(r.get('skuId')) for r in recs if str(r.get('storeId')) in tenant])
        recs = recs + [fresh(sku, store) for sku in skus if sku not in have]
    recs, rest = S.narrow(dict(route, where={}) if c else route, recs, dict(fields, channelId=''))
    figures.S = S
    week = [l for o in figures.sales(c or str(store_of(session)), (figures.today(-6), figures.today()), session) for l in sale_lines(o)]
    recs = [dict(r, salesUnitNumber=r.get('salesUnitNumber') or None,
                 primaryUnitSaleNumber=str(sum(l[1] for l in week if str(l[0]) == str(r.get('skuId')))),
                 subUnitSaleNumber=str(sum(l[2] for l in week if str(l[0]) == str(r.get('skuId'))))) for r in S.matching(recs, rest)]
    base = lambda r, main, sub: int(r.get(main) or 0) * max(int(r.get('convertRules') or 0), 1) + sub(r)
    rule = str(fields.get('sortRule') or '')
    key = {'1': lambda r: base(r, 'primaryUnitSaleNumber', lambda r: int(r['subUnitSaleNumber'])),
           '2': lambda r: base(r, 'currentNumber', sub_of)}.get(rule if rule not in ('', '0') else '1')
    return S.listing(route, sorted(recs, key=key, reverse=True) if key else recs, rest)
