"""Counts, totals, badges, fees and flags the stand-in computes from its records (route option
"calc": "counts.<function>"), for what the request names: the signed-in user's store, a member, a
user and month, a brand/category/keyword, a period. S is server.py, set by its calc() before each call."""
import json
import re
from datetime import date, datetime, timedelta
from decimal import Decimal, ROUND_HALF_UP

S = None


def store_of(session):
    return str(S.dollar('$user.storeId', session)) if session else None


def of_store(name, session):
    """The records of the signed-in user's store (records that name no store belong to it)."""
    sid = store_of(session)
    return [r for r in S.coll(name) if isinstance(r, dict) and str(r.get('storeId', sid)) == sid]


def num(v):
    try:
        return float(v or 0)
    except (TypeError, ValueError):
        return 0.0


def money(x):
    return str(Decimal(str(x)).quantize(Decimal('0.01'), ROUND_HALF_UP))


def member_summary(method, route, rid, fields, session):
    """MemberRevisionActivity's header: the store's members, those who paid and those who did not,
    yesterday's new members and the repurchase reminders still open."""
    members = of_store('member', session)
    yesterday = (date.today() - timedelta(days=1)).isoformat()
    paid = sum(str(m.get('isPay')) == '1' for m in members)
    return {'allCount': str(len(members)), 'payCount': str(paid), 'nopayCount': str(len(members) - paid),
            'yesterdayAddCount': str(sum(S.day_of(m.get('createTime')) == yesterday for m in members)),
            'repurchaseRemindCount': str(sum(str(r.get('remindStatus')) == '0' for r in of_store('member_repurchase', session)))}


# discountType of a member's orders: 1 with a coupon, 2 with a discount, 3 without any
DISCOUNT = {'1': lambda o: num(o.get('couponAmt')) > 0, '2': lambda o: num(o.get('discountAmt')) > 0,
            '3': lambda o: num(o.get('discountAmt')) == 0 and num(o.get('couponAmt')) == 0}


def member_amount(method, route, rid, fields, session):
    """A member's order totals (paid amount, discounts) in the period and discount kind asked."""
    orders, rest = S.narrow(route, [o for o in S.coll('omsorder') if str(o.get('userId')) == str(fields.get('userId'))], fields)
    orders = [o for o in orders if DISCOUNT.get(str(rest.get('discountType')), lambda o: True)(o)]
    return {'totalAmount': money(sum(num(o.get('actualAmt')) for o in orders)),
            'totalDiscountAmount': money(sum(num(o.get('discountAmt')) for o in orders))}


def member_list(method, route, rid, fields, session):
    """The store's members (member screen, searches). The 筛选 tab's dateType ranges startDate..endDate on the
    registration (0), the last purchase (1 最近购买), any purchase (2 消费过), or keeps those with none in it
    (3 未消费过); a member's purchases are its orders (but revoked ones, ordStat -4) and its lastPayTime."""
    members, kind = of_store('member', session), str(fields.pop('dateType', '') or '')
    if kind in ('1', '2', '3'):
        lo, hi = S.day_of(fields.pop('startDate', '')) or '', S.day_of(fields.pop('endDate', '')) or '9'
        def days(m):
            return [d for d in [S.day_of(o.get('createTime')) for o in S.coll('omsorder') if str(o.get('userId')) == str(m.get('id'))
                                and str(o.get('ordStat')) != '-4']
                    + [S.day_of(m.get('lastPayTime'))] if d]
        def kept(ds):
            if kind == '1':
                return bool(ds) and lo <= max(ds) <= hi
            return any(lo <= d <= hi for d in ds) == (kind == '2')
        members = [m for m in members if kept(days(m))]
    members, rest = S.narrow(route, members, fields)
    return S.listing(route, S.matching(members, rest), rest)


def task_backlog(method, route, rid, fields, session):
    """My tasks by tab (myTab 4 待完成, 5 审核中, 6 未通过); the home badge counts the three."""
    tasks = of_store('task', session)
    n = {t: sum(str(r.get('myTab')) == t for r in tasks) for t in ('4', '5', '6')}
    return {'notFinishNum': str(n['4']), 'auditNum': str(n['5']), 'notAuditNum': str(n['6']),
            'backLogNum': str(sum(n.values()))}


def task_page(method, route, rid, fields, session):
    """A page of tasks, each with countDown: the seconds left until its endTime, 0 once it has ended."""
    page = S.store_op(method, route, rid, fields)
    for r in page.get('list', []):
        end = re.match(r'\d{4}-\d\d-\d\d \d\d:\d\d:\d\d', str(r.get('endTime') or ''))
        left = (datetime.strptime(end.group(0), '%Y-%m-%d %H:%M:%S') - datetime.now()).total_seconds() if end else 0
        r['countDown'] = max(0, int(left))
    return page


def clockin_punch(method, route, rid, fields, session):
    """A punch (clockin/): the photos it sends (displayPhotos) become the record's photos, the JSON text
    打卡记录 reads."""
    if isinstance(fields.get('displayPhotos'), list):
        fields['photos'] = json.dumps(fields['displayPhotos'], ensure_ascii=False)
    return S.store_op(method, route, rid, fields)


def stock_snapshot(method, route, rid, fields, session):
    """更新库存 (clockin/leave): the punch record notes the time, and its stock preview (stock_preview rows with
    clockInRecord = its id) becomes a copy of its store's stock records as they are now."""
    rec = S.store_op(method, route, rid, fields)
    rows = [r for r in S.coll('stock_preview') if str(r.get('clockInRecord')) != str(rec.get('id'))]
    for r in store_goods(rec.get('storeId')):
        rows.append(dict(r, id=S.new_id(rows), clockInRecord=rec.get('id')))
    S.db['stock_preview'] = rows
    return rec


def stock_preview(method, route, rid, fields, session):
    """预览库存 (stock/preview?id=): the stock rows 更新库存 took for the punch record id names; none without a record."""
    if fields.get('id') in (None, ''):
        return S.listing(route, [], fields)
    return S.store_op(method, route, rid, fields)


def clockin_days(method, route, rid, fields, session):
    """The days of the asked month (date "2024-5-20 00:00:00") with a punch by the asked user:
    isClock 1 once the day's punch has its leave time, 0 while it is open."""
    m = re.match(r'(\d{4})-(\d{1,2})', str(fields.get('date') or ''))
    if not m:
        return []
    month = '%s-%02d' % (m.group(1), int(m.group(2)))
    days = {}
    for r in S.coll('clockin'):
        d = S.day_of(r.get('enterStoreDate'))
        if d and d.startswith(month) and str(r.get('userId')) == str(fields.get('userId')) \
                and str(r.get('storeId')) == str(fields.get('storeId') or r.get('storeId')):
            days[d] = '1' if r.get('leaveStoreDate') else '0'
    return [{'date': d[5:], 'isClock': v} for d, v in sorted(days.items())]


def stock_total(method, route, rid, fields, session):
    """当前总库存量 of a goods picker: the store's stock (route "where") its brand, category and keyword select, in base units
    and sub-units (the numbers in each line's salesUnitNumber text)."""
    recs, rest = S.narrow(route, S.coll('stock_channelproduct_stock'), fields)
    recs = S.matching(recs, rest)
    return {'totalNumber': sum(int(num(r.get('currentNumber'))) for r in recs), 'totalSalesNumber': sum(subs(r) for r in recs)}


def subs(r):
    """The sub-units a stock record holds (the numbers in its salesUnitNumber text)."""
    try:
        return sum(int(num(u.get('number'))) for u in json.loads(r.get('salesUnitNumber') or '[]'))
    except (ValueError, AttributeError):
        return 0


def goods(r):
    """A stock record as a count lists it: held number and sub-units, the sub-unit text as salesUnitMessage."""
    return dict(S.public(r), picture=r.get('productPicture') or r.get('picture') or '', number=int(num(r.get('currentNumber'))),
                salesUnitNumber=subs(r), salesUnitMessage=r.get('salesUnitNumber') or '')


def store_goods(store):
    return [r for r in S.coll('stock_channelproduct_stock') if isinstance(r, dict) and str(r.get('storeId')) == str(store)]


def counted(rid):
    """The goods a count has counted, with their brand: the ones counted in the app, then the seed's kept by brand."""
    items = [r for r in S.coll('inventory_counted') if str(r.get('stockInventoryId')) == str(rid)]
    skus = {str(i.get('skuId')) for i in items}
    for d in S.coll('inventory_detail'):      # counted goods kept by brand (seed counts)
        if str(d.get('stockInventoryId')) == str(rid):
            items += [dict(i, brandName=d.get('brandName')) for i in d.get('itemList') or [] if str(i.get('skuId')) not in skus]
    return [dict(i, brandName=i.get('brandName') or (S.find('brand', i.get('brandId')) or {}).get('brandName')) for i in items]


# the count sheet's tabs (status) and figures: 无差异 0, 盘盈 3, 盘亏 4, 未盘点 2
KINDS = {'无差异': '0', '盘盈': '3', '盘亏': '4', '未盘点': '2'}


def sorted_goods(rec, session):
    """A count's goods by kind: each counted one against what it held (its number/salesUnitNumber) as
    无差异, 盘盈 or 盘亏 with the figure it adds, and the store's other stock as 未盘点 (held)."""
    items = counted(rec.get('id'))
    out = []
    for i in items:
        held = (int(num(i.get('number'))), int(num(i.get('salesUnitNumber'))))
        got = (int(num(i.get('actualNumber'))), int(num(i.get('actualSalesUnitNumber'))))
        diff = (got[0] - held[0], got[1] - held[1])
        k, add = ('无差异', got) if diff == (0, 0) else ('盘盈', diff) if diff > (0, 0) else ('盘亏', (-diff[0], -diff[1]))
        out.append((k, add, got, dict(i, diffNum=str(diff[0]), diffUnitNum=str(diff[1]))))
    done = {str(i.get('skuId')) for i in items}
    for r in store_goods(rec.get('storeId', store_of(session))):
        if str(r.get('skuId')) not in done:
            g = goods(r)
            out.append(('未盘点', (g['number'], g['salesUnitNumber']), (0, 0), dict(g, id=None, actualNumber='0', actualSalesUnitNumber='0')))
    return out


def figures(rec, session):
    """A count's figures: the total of each kind, and the counted goods by brand."""
    totals, brands = {k: [0, 0] for k in KINDS}, {}
    for k, add, got, i in sorted_goods(rec, session):
        totals[k] = [totals[k][0] + add[0], totals[k][1] + add[1]]
        if k != '未盘点':
            b = brands.setdefault(i.get('brandName'), [0, 0])
            brands[i.get('brandName')] = [b[0] + got[0], b[1] + got[1]]
    return totals, brands


def sheet(rec, session):
    """The 盘盈/盘亏 fields of a count, as its sheet computes them."""
    t, _ = figures(rec, session)
    return dict(profitNumber=str(t['盘盈'][0]), profitSalesUnitNumber=str(t['盘盈'][1]),
                lossNumber=str(t['盘亏'][0]), lossSalesUnitNumber=str(t['盘亏'][1]))


def inventory_check(method, route, rid, fields, session):
    """A stock count with its figures from the counted items against the stock: 无差异 (counted as
    held), 盘盈 / 盘亏 (the differences), 未盘点 (the store's stock not counted yet), and the counted goods by brand."""
    rec = S.find('inventory', rid)
    if rec is None:
        raise S.Fail(404, '记录不存在')
    totals, brands = figures(rec, session)
    return dict(S.public(rec), list=[{'name': k, 'number': str(v[0]), 'salesUnitNumber': str(v[1])} for k, v in totals.items()],
                brandList=[{'brandName': k, 'number': str(v[0]), 'salesUnitNumber': str(v[1])} for k, v in brands.items()],
                **sheet(rec, session))


def inventory_status(method, route, rid, fields, session):
    """全盘's check (InventoryActivity): status 0 with the signed-in store's newest count under way (neither
    finished nor voided) as stockInventory, which 全盘 opens at its page (a participate count that holds a counted
    line at continue, 继续盘点); 2 with a finished count not audited yet (checkStatus 0); else 1 (a new count may be made)."""
    unaudited = [r for r in of_store('inventory', session) if str(r.get('checkStatus')) == '0']
    going = [r for r in unaudited if r.get('inventoryPage') not in ('finish', 'cancel')]
    if going and going[-1].get('inventoryPage') == 'participate' and counted(going[-1].get('id')):
        return {'status': 0, 'stockInventory': dict(S.public(going[-1]), inventoryPage='continue')}
    return {'status': 0, 'stockInventory': S.public(going[-1])} if going else {'status': 2 if unaudited else 1}


def count_list(method, route, rid, fields, session):
    """The count records and audit lists: each count with the 盘盈/盘亏 of its sheet, and isAbnormal (异常筛选 0 无差异,
    1 有差异) 1 when either is not zero."""
    for r in of_store('inventory', session):
        r['isAbnormal'] = str(int(any(v != '0' for v in sheet(r, session).values())))
    page = S.store_op(method, route, rid, fields)
    for r in page.get('list', []) if isinstance(page, dict) else []:
        r.update(sheet(S.find('inventory', r.get('id')) or r, session))
    return page


def count_goods(method, route, rid, fields, session):
    """核对盘点表 (inventory/<id>, status of the tab): the count's goods of that kind, by brand."""
    rec = S.find('inventory', rid)
    if rec is None:
        raise S.Fail(404, '记录不存在')
    groups = {}
    for k, add, got, i in sorted_goods(rec, session):
        if KINDS[k] == str(fields.get('status', '0')):
            g = groups.setdefault(i.get('brandName'), {'brandName': i.get('brandName'), 'number': 0, 'salesUnitNumber': 0, 'itemList': []})
            g['number'] += add[0]
            g['salesUnitNumber'] += add[1]
            g['itemList'].append(i)
    return [dict(g, number=str(g['number']), salesUnitNumber=str(g['salesUnitNumber'])) for g in groups.values()]


def count_stock(method, route, rid, fields, session):
    """The goods a count lists (inventory/item): the signed-in store's stock records (route "where"), by
    brand, category and keyword; those the count has counted carry its count (id, actual numbers, isDifference)."""
    recs, rest = S.narrow(route, S.coll(route['c']), fields)
    mine = {str(i.get('skuId')): i for i in S.coll('inventory_counted') if str(i.get('stockInventoryId')) == str(fields.get('stockInventoryId'))}
    out = []
    for r in S.matching(recs, rest):
        c = mine.get(str(r.get('skuId')))
        out.append(dict(goods(r), **({k: c.get(k) for k in ('id', 'actualNumber', 'actualSalesUnitNumber', 'isDifference', 'remark')} if c else {})))
    return out


def count_items(method, route, rid, fields, session):
    """Counted goods sent (stockInventoryItems) are stored with the goods' fields from the store's stock and
    isDifference 1 when the count differs from what they held. A sent id replaces a line only if it is a counted
    line of this count (the goods list gives uncounted goods their stock record's id, the count sheet "null"):
    else it is a new line, and no other count loses its own. The count keeps the page sent (continue, check)."""
    store = store_of(session)
    mine = {str(i.get('id')) for i in S.coll('inventory_counted') if str(i.get('stockInventoryId')) == str(fields.get('stockInventoryId'))}
    rec = S.find('inventory', fields.get('stockInventoryId'))
    if rec is not None and fields.get('inventoryPage'):
        rec['inventoryPage'] = fields['inventoryPage']
    for e in fields.get(route['each']) or []:
        if str(e.get('id')) not in mine:
            e['id'] = None
        r = next((g for g in store_goods(store) if str(g.get('skuId')) == str(e.get('skuId'))), None)
        for k, v in (goods(r) if r else {}).items():
            if k not in ('id', 'storeId'):
                e.setdefault(k, v)
        e['isDifference'] = int((int(num(e.get('actualNumber'))), int(num(e.get('actualSalesUnitNumber'))))
                                != (int(num(e.get('number'))), int(num(e.get('salesUnitNumber')))))
    return S.store_op(method, route, rid, fields)


def coupon_count(method, route, rid, fields, session):
    """The coupon badge: the signed-in store's coupons (Mine › 优惠券 lists them); with an order
    amount (the errand screens), the coupons usable for the order (delivery/coupon's available)."""
    if fields.get('amount') not in (None, ''):
        return {'totalCount': str(len((S.coll('delivery_coupon') or {}).get('available') or []))}
    return {'totalCount': str(len(of_store('coupon_store', session)))}


def couriers(method, route, rid, fields, session):
    """delivery/address/: each shop read counts its couriers (deliverySupplierList) by checkStatus: successNum
    2 passed, checkNum 1 under review, refuseNum 3 refused, allNum all of them."""
    reply = S.store_op(method, route, rid, fields)
    for shop in (reply if isinstance(reply, list) else [reply]) if method == 'GET' else []:
        marks = [str(c.get('checkStatus')) for c in shop.get('deliverySupplierList') or []]
        shop.update(successNum=str(marks.count('2')), allNum=str(len(marks)), checkNum=marks.count('1'), refuseNum=marks.count('3'))
    return reply


def suppliers(method, route, rid, fields, session):
    """delivery/address/supplier/<shopId>: the couriers the shop carries (its deliverySupplierList), the ship screen's list."""
    return (S.find('deliveryaddress', rid, 'shopId') or {}).get('deliverySupplierList') or []


def new_products(method, route, rid, fields, session):
    """hasNewProduct: the catalogue (product_sync) holds a product whose code the store's products lack."""
    mine = {str(p.get('productCode')) for p in S.coll('product')}
    return {'hasNewProduct': any(str(p.get('productCode')) not in mine for p in S.coll('product_sync'))}


def sync_menu(method, route, rid, fields, session):
    """product/sync/brand and product/sync/category: each brand (category, route "by") of the catalogue
    products left to sync, once, as {id, name}."""
    menu = {}
    for p in S.coll('product_sync'):
        menu.setdefault(str(p.get(route['by'] + 'Id')), p.get(route['by'] + 'Name'))
    return [{'id': i, 'name': n} for i, n in menu.items()]


def product_count(method, route, rid, fields, session):
    """brand/ and category/ reads: each brand (category) with productCount, the count of the products whose
    brandId (categoryId, route "by") is its id."""
    data = S.store_op(method, route, rid, fields)
    for r in data.get('list', []) if 'list' in data else [data]:
        r['productCount'] = str(sum(str(p.get(route['by'])) == str(r.get('id')) for p in S.coll('product')))
    return data


def brand_categories(method, route, rid, fields, session):
    """category/byBrand and category/ofBrand (the brand sent as route "by"): the brand's categories are those the
    seed ties to it (a category's brandId) and those of its products (a product's brandId and categoryId), in the
    stored order; no brand (全部) gives every category."""
    brand = str(fields.get(route['by']) or '')
    mine = {str(p.get('categoryId')) for p in S.coll('product') if str(p.get('brandId')) == brand}
    return S.public([c for c in S.coll('category') if not brand or str(c.get('brandId')) == brand or str(c.get('id')) in mine])


def service_fee(method, route, rid, fields, session):
    """The service fee of a red envelope or a questionnaire fund: the sent amount (rechangeAmt) at the
    rate of data/redpacket_fee.json, to the cent."""
    return money(Decimal(str(num(fields.get('rechangeAmt')))) * Decimal(str(S.coll('redpacket_fee')['rate'])))
