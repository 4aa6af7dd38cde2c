"""Counts, totals, badges, fees and flags the stand-in computes from its records (route option
"calc": "counts.<function>"), for what the request names: the signed-in user's store, a member, a
user and month, a brand/category/keyword, a period. S is server.py, set by its calc() before each call."""
import json
import re
from datetime import date, timedelta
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


def task_backlog(method, route, rid, fields, session):
    """My tasks by tab (myTab 4 待完成, 5 审核中, 6 未通过); the home badge counts the three."""
    tasks = of_store('task', session)
    n = {t: sum(str(r.get('myTab')) == t for r in tasks) for t in ('4', '5', '6')}
    return {'notFinishNum': str(n['4']), 'auditNum': str(n['5']), 'notAuditNum': str(n['6']),
            'backLogNum': str(sum(n.values()))}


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
    subs = 0
    for r in recs:
        try:
            subs += sum(int(num(u.get('number'))) for u in json.loads(r.get('salesUnitNumber') or '[]'))
        except (ValueError, AttributeError):
            pass
    return {'totalNumber': sum(int(num(r.get('currentNumber'))) for r in recs), 'totalSalesNumber': subs}


def inventory_check(method, route, rid, fields, session):
    """A stock count with its figures from the counted items against the stock: 无差异 (counted as
    held), 盘盈 / 盘亏 (the differences), 未盘点 (stock not counted yet), and the counted goods by brand."""
    rec = S.find('inventory', rid)
    if rec is None:
        raise S.Fail(404, '记录不存在')
    items = [r for r in S.coll('inventory_counted') if str(r.get('stockInventoryId')) == str(rid)]
    skus = {str(i.get('skuId')) for i in items}
    for d in S.coll('inventory_detail'):      # counted goods kept by brand (seed counts)
        if str(d.get('stockInventoryId')) == str(rid):
            items += [dict(i, brandName=d.get('brandName')) for i in d.get('itemList') or [] if str(i.get('skuId')) not in skus]
    figures = {k: [0, 0] for k in ('无差异', '盘盈', '盘亏', '未盘点')}
    brands = {}
    for i in items:
        held = (int(num(i.get('number'))), int(num(i.get('salesUnitNumber'))))
        got = (int(num(i.get('actualNumber'))), int(num(i.get('actualSalesUnitNumber'))))
        diff = (got[0] - held[0], got[1] - held[1])
        k, add = ('无差异', got) if diff == (0, 0) else ('盘盈', diff) if diff > (0, 0) else ('盘亏', (-diff[0], -diff[1]))
        figures[k] = [figures[k][0] + add[0], figures[k][1] + add[1]]
        name = i.get('brandName') or (S.find('brand', i.get('brandId')) or {}).get('brandName')
        b = brands.setdefault(name, [0, 0])
        brands[name] = [b[0] + got[0], b[1] + got[1]]
    counted = {str(i.get('skuId')) for i in items}
    for s in S.coll('inventory_stock'):
        if str(s.get('skuId')) not in counted:
            figures['未盘点'][0] += int(num(s.get('currentNumber')))
            figures['未盘点'][1] += int(num(s.get('salesUnitNumber')))
    return dict(S.public(rec), list=[{'name': k, 'number': str(v[0]), 'salesUnitNumber': str(v[1])} for k, v in figures.items()],
                brandList=[{'brandName': k, 'number': str(v[0]), 'salesUnitNumber': str(v[1])} for k, v in brands.items()],
                profitNumber=str(figures['盘盈'][0]), profitSalesUnitNumber=str(figures['盘盈'][1]),
                lossNumber=str(figures['盘亏'][0]), lossSalesUnitNumber=str(figures['盘亏'][1]))


def coupon_count(method, route, rid, fields, session):
    """The coupon badge: the signed-in store's coupons (Mine › 优惠券 lists them); with an order
    amount (the errand screens), the coupons usable for the order (delivery/coupon's available)."""
    if fields.get('amount') not in (None, ''):
        return {'totalCount': str(len((S.coll('delivery_coupon') or {}).get('available') or []))}
    return {'totalCount': str(len(of_store('coupon_store', session)))}


def new_products(method, route, rid, fields, session):
    """hasNewProduct: the catalogue (product_sync) holds a product whose code the store's products lack."""
    mine = {str(p.get('productCode')) for p in S.coll('product')}
    return {'hasNewProduct': any(str(p.get('productCode')) not in mine for p in S.coll('product_sync'))}


def service_fee(method, route, rid, fields, session):
    """The service fee of a red envelope or a questionnaire fund: the sent amount (rechangeAmt) at the
    rate of data/redpacket_fee.json, to the cent."""
    return money(Decimal(str(num(fields.get('rechangeAmt')))) * Decimal(str(S.coll('redpacket_fee')['rate'])))
