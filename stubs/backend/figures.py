"""Sales, stock and store figures the stand-in computes from its records (route option
"calc": "figures.<function>"), for the store, dates, date type, brand and sort the request names:
sales orders (omsorder: goods lines in snCode, amounts, storeId, createTime, cashier), after-sales,
stock (stock_channelproduct_stock), purchase bills taken into stock (pasbill), transfers, products
(cost, category, brand), stores and staff (user). A record without a storeId belongs to the
signed-in store (the stand-in keeps one list for it). S is server.py, set by its calc() before each call."""
import calendar
import json
import re
import time

from counts import num

S = None

PAY = {'weChat': ('1', '微信'), 'ali': ('2', '支付宝'), 'cash': ('3', '现金')}
SORT_FIELD = {'1': 'salesProfitAmount', '2': 'purchaseCostAmount', '3': 'inventoryCostAmount'}


def m2(v):
    return '%.2f' % v


def home(session):
    """The signed-in user's store."""
    return str(S.dollar('$user.storeId', session) or '')


def perms(session):
    return (S.find('role', S.dollar('$user.roleId', session)) or {}).get('permissions', [])


def store_of(fields, session):
    return str(fields.get('storeId') or '') or home(session)


def of_store(rec, store, session):
    return str(rec.get('storeId') or home(session)) == store


def local(t):
    """The local time of a time text: 'yyyy-MM-dd HH:mm:ss' as is, a UTC time with a T turned local."""
    t = str(t or '')
    m = re.match(r'(\d{4})-(\d{1,2})-(\d{1,2})(?:[T ](\d{1,2}):(\d{2})(?::(\d{2}))?)?', t)
    if not m:
        return None
    at = tuple(int(g or 0) for g in m.groups())
    if 'T' in t and m.group(4):
        return time.strftime('%Y-%m-%d %H:%M:%S', time.localtime(calendar.timegm(at)))
    return '%04d-%02d-%02d %02d:%02d:%02d' % at


def day(t):
    return S.day_of(local(t))


def today(shift=0):
    return time.strftime('%Y-%m-%d', time.localtime(time.time() + shift * 86400))


def span(fields, start='startDate', end='endDate'):
    """The days asked: dateType 1 today, 2 the last 7 days, 3 this month, 4 this year; otherwise the
    sent start/end dates (an empty end: up to today; nothing sent: all days)."""
    t = str(fields.get('dateType') or '')
    if t in ('1', '2', '3', '4'):
        return {'1': today(), '2': today(-6), '3': today()[:8] + '01', '4': today()[:5] + '01-01'}[t], today()
    a, b = day(fields.get(start)), day(fields.get(end))
    return a or '0000-00-00', b or ('9999-12-31' if not a else today())


def within(t, days):
    d = day(t)
    return d is not None and days[0] <= d <= days[1]


def goods(sku, name):
    """What a line's goods are: the stock record of the sku, else the product of that name."""
    rec = S.find('stock_channelproduct_stock', sku, 'skuId') if sku not in (None, '') else None
    return rec or S.find('stock_channelproduct_stock', name, 'productName') or S.find('product', name, 'productName') or {}


def convert(g):
    return max(num(g.get('convertRules')), 1)


def lines(order):
    """An order's goods lines: (goods, main units, sub units, amount, amount received, the line as sent)."""
    raw = order.get('snCode')
    try:
        items = json.loads(raw) if isinstance(raw, str) else raw or []
    except ValueError:
        items = []
    out = []
    for x in items if isinstance(items, list) else []:
        if not isinstance(x, dict):
            continue
        if 'count' in x:     # as stored: count in main units, number in sub-units
            main, sub = num(x.get('count')), num(x.get('number'))
        else:                # as the till sends them: number in main units, salesUnitNumber in sub-units
            main, sub = num(x.get('number')), num(x.get('salesUnitNumber'))
        amt = num(x.get('amt') or x.get('zongjia'))
        real = num(x.get('actualAmt') or x.get('priceafterDiscount') or amt)
        out.append((goods(x.get('skuId'), x.get('productName') or x.get('name')), int(main), int(sub), amt, real, x))
    return out


def sales(store, days, session):
    """The store's sales in the days: orders neither revoked nor waiting for their payment."""
    return [o for o in S.coll('omsorder') if isinstance(o, dict) and of_store(o, store, session)
            and within(o.get('createTime'), days) and str(o.get('ordStat', 1)) not in ('2', '-4')]


def cost(g, main, sub):
    c = num(g.get('costPrice'))
    return c * main + c / convert(g) * sub


def profit(orders):
    return sum(real - cost(g, main, sub) for o in orders for g, main, sub, amt, real, x in lines(o))


def received(o):
    return num(o.get('actualAmt') or o.get('payAmt') or o.get('ordAmt')) if any(
        o.get(k) not in (None, '') for k in ('actualAmt', 'payAmt', 'ordAmt')) else sum(l[4] for l in lines(o))


def subs(g):
    """Sub-units in stock: the counts in salesUnitNumber."""
    try:
        units = json.loads(g.get('salesUnitNumber') or '[]')
    except (TypeError, ValueError):
        units = []
    return int(sum(num(u.get('number')) for u in units if isinstance(u, dict))) if isinstance(units, list) else 0


def stock(store, session, brand=''):
    return [g for g in S.coll('stock_channelproduct_stock') if isinstance(g, dict) and of_store(g, store, session)
            and (not brand or str(g.get('brandId')) == str(brand))]


def worth(g):
    """Stock of one record: (main, sub, sale value, cost value)."""
    main, sub = int(num(g.get('currentNumber'))), subs(g)
    price = num(g.get('price'))
    return main, sub, price * main + price / convert(g) * sub, cost(g, main, sub)


def bills(store, days, session):
    return [b for b in S.coll('pasbill') if isinstance(b, dict) and of_store(b, store, session)
            and within(b.get('inTime') or b.get('createTime'), days)]


def taken(b):
    """The entries of a purchase bill taken into stock: each signed for, or all of a bill done."""
    return [e for e in b.get('itemParamList') or [] if str(e.get('status')) == '1' or str(b.get('status')) == '10']


def bought(e):
    """A purchase bill line's money: its main units at unitPrice and its sub-units at salesUnitPrice (kept in fen)."""
    return num(e.get('applyNum')) * num(e.get('unitPrice')) + num(e.get('salesUnitNumber')) * num(e.get('salesUnitPrice')) / 100


def stock_in(store, days, session):
    """Goods taken into stock in the days: signed entries of purchase bills and transfers taken in,
    as (main units, sub-units, money)."""
    main = sub = money = 0
    for b in bills(store, days, session):
        for e in taken(b):
            main += int(num(e.get('applyNum')))
            sub += int(num(e.get('salesUnitNumber')))
            money += bought(e)
    for t in S.coll('transfer'):
        if isinstance(t, dict) and str(t.get('inStoreId')) == store and within(t.get('transferInDate'), days):
            main += int(num(t.get('actualNum')))
            sub += int(num(t.get('saleUnitActualInNum')))
    return main, sub, money


def summary(method, route, rid, fields, session):
    """stats/summary: the home cards of the signed-in store."""
    store, p = home(session), perms(session)
    out = {'isInventoryAuth': 'stock:inventory' in p, 'isSalesDataAuth': 'order:record' in p}
    for key, days in (('today', (today(), today())), ('yesterday', (today(-1), today(-1))), ('tomouth', (today()[:8] + '01', today()))):
        orders = sales(store, days, session)
        ls = [l for o in orders for l in lines(o)]
        out.update({key + 'SaleAmt': m2(sum(received(o) for o in orders)), key + 'BoxSaleCount': str(sum(l[1] for l in ls)),
                    key + 'TheSaleCount': str(sum(l[2] for l in ls))})
    for key, days in (('day', (today(), today())), ('month', (today()[:8] + '01', today()))):
        main, sub = stock_in(store, days, session)[:2]
        out.update({key + 'AddStockCount': str(main), key + 'AddStockSalesCount': str(sub)})
    held = [worth(g) for g in stock(store, session)]
    out.update(boxTotalStock=str(sum(w[0] for w in held)), theTotalStock=str(sum(w[1] for w in held)))
    return out


def rows(items):
    """Category and product rows from (goods, main, sub, amount, received, ...) items."""
    cats, prods = {}, {}
    for g, main, sub, amt, real, *_ in items:
        c = cats.setdefault(g.get('categoryName') or '其他', {'categoryName': g.get('categoryName') or '其他', 'amt': 0.0, 'count': 0, 'number': 0})
        c.update(amt=round(c['amt'] + amt, 2), count=c['count'] + main, number=c['number'] + sub)
        name = g.get('productName') or ''
        p = prods.setdefault(name, {'productName': name, 'goodsName': name, 'count': 0, 'number': 0, 'amt': 0.0, 'real': 0.0})
        p.update(amt=round(p['amt'] + amt, 2), real=p['real'] + real, count=p['count'] + main, number=p['number'] + sub)
    for p in prods.values():
        p['realAmt'] = m2(p.pop('real'))
    return list(cats.values()), list(prods.values())


def sale_detail(method, route, rid, fields, session):
    """stats/saleDetail: goods sold by the store in start..end, of the brand if one is sent."""
    brand = str(fields.get('brandId') or '')
    items = [l for o in sales(store_of(fields, session), span(fields, 'start', 'end'), session)
             for l in lines(o) if not brand or str(l[0].get('brandId')) == brand]
    cats, prods = rows(items)
    amt, real = m2(sum(i[3] for i in items)), m2(sum(i[4] for i in items))
    main, sub = str(sum(i[1] for i in items)), str(sum(i[2] for i in items))
    return {'totalRealAmtTotal': real, 'totalNumTotal': main, 'totalNumTotalSub': sub, 'totalCategoryAmt': amt,
            'totalAmt': amt, 'totalNum': main, 'totalRealAmt': real, 'productCategory': cats, 'productStock': prods}


def stock_detail(method, route, rid, fields, session):
    """stats/stockDetail: the store's stock, of the brand if one is sent (bars: units per category)."""
    held = [(g,) + worth(g) for g in stock(store_of(fields, session), session, fields.get('brandId'))]
    cats, prods = rows([(g, main, sub, value, value) for g, main, sub, value, c in held])
    return {'unitStockCount': str(sum(h[1] for h in held)), 'subUnitStockCount': str(sum(h[2] for h in held)),
            'saleAmt': m2(sum(h[3] for h in held)), 'costAmt': m2(sum(h[4] for h in held)),
            'isCostAuth': 'stock:management:cost' in perms(session), 'totalCategoryCount': len(cats),
            'productCategory': cats, 'productStock': prods}


def summary_list(method, route, rid, fields, session):
    """stats/summaryList: the home stock card, the signed-in store's stock per category."""
    cats, prods = rows([(g, main, sub, value, value) for g, main, sub, value, c in
                        [(g,) + worth(g) for g in stock(home(session), session)]])
    return {'productStock': [{'productName': c['categoryName'], 'goodsName': c['categoryName'], 'count': c['count'],
                              'number': c['number'], 'amt': c['amt'], 'realAmt': m2(c['amt'])} for c in cats]}


def costs(store, days, session):
    return {'inventoryCostAmount': m2(sum(worth(g)[3] for g in stock(store, session))),
            'purchaseCostAmount': m2(stock_in(store, days, session)[2]),
            'salesProfitAmount': m2(profit(sales(store, days, session)))}


def cost_profit(method, route, rid, fields, session):
    """stats/costProfit: stock at cost, purchases taken in and sales profit of the store in the days."""
    return costs(store_of(fields, session), span(fields), session)


def spec(g):
    try:
        return ' '.join(str(v.get('value')) for v in json.loads(g.get('specData') or '[]') if isinstance(v, dict))
    except (TypeError, ValueError):
        return ''


def item(g, main, sub, **amounts):
    """A goods line of a profit detail row (DetailedActivity)."""
    return dict(amounts, productName=g.get('productName'), productSpecName=spec(g), skuCode=g.get('skuCode') or g.get('code'),
                picture=g.get('picture') or '', productNum=str(main) + ('%s%d%s' % (g.get('unit') or '', sub, g.get('salesUnit') or '') if sub else ''))


def profit_sales(method, route, rid, fields, session):
    """stats/profit/sales: the store's sales in the days, newest first, each with its received amount
    and its profit at the goods' cost, line by line."""
    store = store_of(fields, session)
    name = (S.find('store', store) or {}).get('storeName')
    out = [{'code': o.get('orderId'), 'createTime': local(o.get('createTime')), 'storeName': name, 'orderNum': str(o.get('ordNum') or ''),
            'actualAmount': m2(received(o)), 'profitAmount': m2(profit([o])),
            'items': [item(g, main, sub, actualAmount=m2(real), profitAmount=m2(real - cost(g, main, sub)))
                      for g, main, sub, amt, real, x in lines(o)]}
           for o in sales(store, span(fields), session)[::-1]]
    return page(out, fields)


def profit_purchase(method, route, rid, fields, session):
    """stats/profit/purchase: the store's purchase bills taken into stock in the days and the goods they
    took in at their purchase price (the bills keep no payment apart, so paid and payable are that)."""
    store, days = store_of(fields, session), span(fields)
    name = (S.find('store', store) or {}).get('storeName')
    out = []
    for b in bills(store, days, session)[::-1]:
        entries = taken(b)
        worths = [m2(bought(e)) for e in entries]
        total = m2(sum(map(float, worths)))
        if entries:
            out.append({'code': b.get('billCode'), 'createTime': local(b.get('createTime')), 'storeName': name,
                        'orderNum': str(len(entries)), 'purchaseType': {'7': '门店直接入库'}.get(str(b.get('pasBillTypeEnum')), '向总店采购'),
                        'inTime': local(b.get('inTime') or b.get('createTime')), 'paidAmount': total, 'payableAmount': total,
                        'items': [item(goods(e.get('skuId'), e.get('productName')), int(num(e.get('applyNum'))), int(num(e.get('salesUnitNumber'))),
                                       paidAmount=w, payableAmount=w) for e, w in zip(entries, worths)]})
    return page(out, fields)


def profit_inventory(method, route, rid, fields, session):
    """stats/profit/inventory: the store's stock records, each at its cost."""
    out = []
    for g in stock(store_of(fields, session), session):
        main, sub, value, at_cost = worth(g)
        out.append({'code': g.get('skuCode') or g.get('code'), 'createTime': local(g.get('createTime')) or '', 'brandName': g.get('brandName'),
                    'productName': g.get('productName'), 'specName': spec(g), 'categoryName': g.get('categoryName'),
                    'inventoryCostAmount': m2(at_cost), 'primaryUnitNumber': str(main), 'primaryUnit': g.get('unit') or '',
                    'isMultipleUnit': str(g.get('isMultipleUnit') or '0'), 'subUnit': g.get('salesUnit') or '', 'subUnitNumber': str(sub)})
    return page(out, fields)


def overview(method, route, rid, fields, session):
    """store/overview: the same three amounts per store (the sent one, or every store of the tenant),
    ordered by the chosen amount (sortType 1 profit, 2 purchase, 3 stock), sort 1 large to small, 2 small to large."""
    tenant = str(S.dollar('$user.tenantId', session))
    stores = [s for s in S.coll('store') if str(s.get('tenantId')) == tenant
              and (not fields.get('storeId') or str(s.get('id')) == str(fields.get('storeId')))]
    out = [dict(costs(str(s['id']), span(fields), session), storeId=str(s['id']), storeName=s.get('storeName')) for s in stores]
    key = SORT_FIELD.get(str(fields.get('sortType') or '1'), 'salesProfitAmount')
    return sorted(out, key=lambda r: num(r[key]), reverse=str(fields.get('sort') or '1') != '2')


def paid_by(o, how):
    return str(o.get('cashierMethod')) in PAY[how]


def channel(method, route, rid, fields, session):
    """stats/channel: the store's trade in the days, by channel and discount, refunds and transfers."""
    store, days = store_of(fields, session), span(fields)
    orders = sales(store, days, session)
    total = sum(received(o) for o in orders)

    def part(name, which, amount=received):
        chosen = [o for o in orders if which(o)]
        return {name + 'Amount': m2(sum(amount(o) for o in chosen)), name + 'Count': str(len(chosen))}

    out = {'isHasProfitAuthority': int('stock:management:cost' in perms(session)), 'totalAmount': m2(total),
           'tradeCount': str(len(orders)), 'averageAmount': m2(total / len(orders) if orders else 0),
           'profitAmount': m2(profit(orders))}
    out.update(part('onLineTrade', lambda o: str(o.get('isDelivery')) == '1'))
    out.update(part('offLineTrade', lambda o: str(o.get('isDelivery')) != '1'))
    for how in PAY:
        out.update(part(how + 'Trade', lambda o, h=how: paid_by(o, h)))
    for name, f in (('coupon', 'couponAmt'), ('reduction', 'reduction'), ('hand', 'handAmt')):
        out.update(part(name, lambda o, f=f: num(o.get(f)) > 0, lambda o, f=f: num(o.get(f))))
    refunds = [a for a in S.coll('aftersale') if isinstance(a, dict) and str(a.get('payType')) == '2'
               and within(a.get('createTime'), days) and of_store(S.find('omsorder', a.get('orderId'), 'orderId') or {}, store, session)]
    out.update(refundAmount=m2(sum(num(a.get('payAmt')) for a in refunds)), refundCount=str(len(refunds)))
    moves = [t for t in S.coll('transfer') if isinstance(t, dict)]
    out.update(transferInCount=str(sum(str(t.get('inStoreId')) == store and within(t.get('transferInDate'), days) for t in moves)),
               callOutCount=str(sum(str(t.get('outStoreId')) == store and within(t.get('transferOutDate'), days) for t in moves)))
    sent = [o for o in orders if str(o.get('isDelivery')) == '1']
    out.update(deliveryOrderNum=str(len(sent)), deliveryOriginalPrice=m2(sum(num(o.get('deliveryAmt')) for o in sent)),
               deliveryDiscountPrice='0.00', deliveryDiscountLastMoney=m2(sum(num(o.get('deliveryAmt')) for o in sent)))
    return out


def page(records, fields):
    return S.listing({'shape': 'page'}, records, fields)


def sales_ranking(method, route, rid, fields, session):
    """stats/salesRanking: the store's goods in the days, by units sold (sort 1, 销量排行) or sales amount (sort 2, 销售额排行)."""
    sold = {}
    for o in sales(store_of(fields, session), span(fields), session):
        for g, main, sub, amt, real, x in lines(o):
            name = g.get('productName') or x.get('productName') or x.get('name')
            r = sold.setdefault(name, {'name': name, 'skuName': g.get('specData') or x.get('skuName') or '[]',
                                       'brandName': g.get('brandName') or '', 'amt': 0.0, 'n': 0})
            r['amt'] += real
            r['n'] += main
    key = 'amt' if str(fields.get('sort')) == '2' else 'n'
    out = [{'name': r['name'], 'skuName': r['skuName'], 'brandName': r['brandName'], 'actualAmt': m2(r['amt']),
            'count': str(r['n'])} for r in sorted(sold.values(), key=lambda r: r[key], reverse=True)]
    return page(out, fields)


def cashier(o, u):
    return str(o.get('storeStaffId')) == str(u.get('id')) or (o.get('verifyStaffPhone') or o.get('verifyStaffName')) in (
        u.get('loginPhone'), u.get('staffName'))


def staff(method, route, rid, fields, session):
    """stats/staff: the store's staff (and whoever sold there) by what they took in the days."""
    store, days = store_of(fields, session), span(fields)
    orders = sales(store, days, session)
    name = (S.find('store', store) or {}).get('storeName')
    out = []
    for u in S.coll('user'):
        mine = [o for o in orders if cashier(o, u)]
        if str(u.get('storeId')) == store or mine:
            out.append({'storeId': store, 'storeName': name, 'staffId': str(u['id']), 'staffName': u.get('staffName'),
                        'loginPhone': u.get('loginPhone'), 'payeeAmount': m2(sum(received(o) for o in mine)),
                        'payeeCount': len(mine), 'userNewCount': len({o.get('userId') for o in mine if within(
                            (S.find('member', o.get('userId')) or {}).get('createTime'), days)}),
                        'profitAmount': m2(profit(mine))})
    return page(sorted(out, key=lambda r: num(r['payeeAmount']), reverse=True), fields)
