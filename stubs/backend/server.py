#!/usr/bin/env python3
"""Backend stand-in for the store-management app.

The app's own server cannot be had, so this small, generic store replaces it on this machine.
It knows no endpoint by heart: routes.json maps each API path (relative to the base address the
app is pointed at) to a collection and to the shape the app reads back; records live in memory,
seeded from data/<collection>.json. GET lists (paging + equality filters) or reads one record,
POST creates, PUT updates (merge), DELETE removes, and later reads show the change. Replies use
the envelope the app parses: {"code": 200, "message": ..., "data": ...} (a few old paths use
{"code": "0000", "msg": ...}).

Sign-in (password, SMS code), the SMS code itself, registration and the store switch check the
stored users (data/user.json) and issue random tokens; every path that is not public needs
"Authorization: Bearer <token>". SMS codes are written to <state>/sms_codes.json.
Subscriptions and payments stay unpaid/expired as seeded; only POST /_test/set (never called by
the app) can change a record for a test.

Usage: python3 server.py --port 8866 --state DIR   (--port 0 picks a free port; prints
"listening <port>" once ready).
"""
import argparse
import base64
import copy
import email.policy
import importlib
import json
import math
import mimetypes
import os
import secrets
import random
import re
import sys
import time
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock
from urllib.parse import urlsplit, parse_qsl, unquote
from email.parser import BytesParser

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTES = json.load(open(os.path.join(HERE, 'routes.json'), encoding='utf-8'))
DATA_DIR = os.path.join(HERE, 'data')
PAGING = {'pageNum', 'pageNo', 'page', 'current', 'pageSize', 'size'}
LOGGED_OUT = '暂未登录或token已经过期'

lock = Lock()
db = {}          # collection -> list of records (dicts), or a single JSON value for "object" data
sessions = {}    # token -> {"user": user id, "store": store id}
verified = set()  # phones whose SMS code was checked (registration)
state_dir = '.'
here = 'http://127.0.0.1:8866/'   # the stand-in's own address (main sets the port it listens on)


class Fail(Exception):
    def __init__(self, code, message):
        self.code, self.message = code, message


def coll(name):
    if name not in db:
        path = os.path.join(DATA_DIR, name + '.json')
        # "$today" / "$yesterday" in seed data: that date, for records the app lists from today by default;
        # a seeded picture (http://assets.example/<path>) is served here, at assets/<path>
        db[name] = json.loads(open(path, encoding='utf-8').read().replace('$today', time.strftime('%Y-%m-%d'))
                              .replace('http://assets.example/', here + 'assets/')
                              .replace('$yesterday', time.strftime('%Y-%m-%d', time.localtime(time.time() - 86400)))) \
            if os.path.exists(path) else []
    return db[name]


def find(name, rid, field='id'):
    for r in coll(name):
        if isinstance(r, dict) and str(r.get(field)) == str(rid):
            return r
    return None


def new_id(records):
    ids = [int(r['id']) for r in records if str(r.get('id', '')).isdigit()]
    return max(ids, default=1000) + 1


def now():
    return time.strftime('%Y-%m-%d %H:%M:%S')


def public(x):
    """A record as replied: never the password."""
    if isinstance(x, dict):
        return {k: v for k, v in x.items() if k != 'password'}
    if isinstance(x, list):
        return [public(r) for r in x]
    return x


def ids_of(rid, fields, route):
    if rid is not None:
        return [rid]
    for k in (route.get('idKey'), 'id', 'idList', 'ids', 'productIds'):
        v = fields.get(k) if k else None
        if v not in (None, ''):
            return [str(i).strip() for i in (v if isinstance(v, list) else str(v).split(','))]
    return []


def matching(records, fields):
    """Equality filters on the fields the records have; paging keys and empty values are ignored."""
    out = [r for r in records if isinstance(r, dict)]
    for k, v in fields.items():
        if k in PAGING or v in (None, '') or isinstance(v, (list, dict)):
            continue
        if any(k in r for r in out):
            out = [r for r in out if str(r.get(k)) == str(v)]
    return out


def joined(route, x):
    """Route "join": {"field": ["collection", "key field", "their field"]}: a field read from the
    record the key points at (e.g. a staff's roleName from its roleId)."""
    if not (route.get('join') or route.get('children') or route.get('expand') or route.get('each')) or not isinstance(x, (dict, list)):
        return x
    if isinstance(x, list):
        return [joined(route, r) for r in x]
    x = dict(x)
    for f, spec in route.get('join', {}).items():
        c, key, theirs = spec[:3]
        if spec[3:] == ['list']:        # keys as a comma list (or a list): the list of their fields
            others = [find(c, k) for k in as_list(x.get(key))]
            x[f] = [o.get(theirs) for o in others if o]
            continue
        other = find(c, x.get(key), *spec[3:])     # a 4th element: the field their record is found by (default id)
        x[f] = other.get(theirs) if other else x.get(f)
    for f, (c, key, id_as) in route.get('expand', {}).items():   # "expand": records named by a list of ids
        x[f] = [dict(public(find(c, k)), **{id_as: k}) for k in as_list(x.get(key)) if find(c, k)]
    for f, v in route.get('each', {}).items():    # "each": a line's own sum, e.g. its subtotal price x number
        x[f] = '%.2f' % sum(times(x, t) for t in v)
    for f, (c, key) in route.get('children', {}).items():   # "children": {"field": ["collection", "key field"]}:
        x[f] = public([r for r in coll(c) if isinstance(r, dict) and str(r.get(key)) == str(x.get('id'))])  # the records pointing here
    return x


def times(r, t):
    """A term of a sum: [a] the field a, [a, b] a x b, [a, b, d] a x b / d (e.g. a price kept in fen, d 100)."""
    return float(r.get(t[0]) or 0) * (float(r.get(t[1]) or 0) if len(t) > 1 else 1) / (t[2] if len(t) > 2 else 1)


def as_list(v):
    """Ids given as a list or as comma text ('1, 3')."""
    return [str(i).strip() for i in (v if isinstance(v, list) else str(v or '').split(',')) if str(i).strip()]


def single(route, data, rec):
    """Route "single": [field, on, off], a flag only one record of a store may carry (a default address):
    when a write leaves it on for one record, the rest of its store's get off."""
    if not route.get('single'):
        return
    f, on, off = route['single']
    if str(rec.get(f)) == str(on):
        for r in data:
            if r is not rec and f in r and str(r.get('storeId')) == str(rec.get('storeId')):
                r[f] = off


def day_of(v):
    """The day of a date or time text ('2024-5-3', '2024-05-03 09:30:00') as yyyy-mm-dd."""
    m = re.match(r'(\d{4})-(\d{1,2})-(\d{1,2})', str(v or ''))
    return '%s-%02d-%02d' % (m.group(1), int(m.group(2)), int(m.group(3))) if m else None


def pick(rec, path):
    """A value inside a record by a dotted path ('param.receiverList.0.toAddress'), or None."""
    for part in path.split('.'):
        if isinstance(rec, list):
            rec = rec[int(part)] if part.isdigit() and int(part) < len(rec) else None
        else:
            rec = rec.get(part) if isinstance(rec, dict) else None
    return rec


def narrow(route, records, fields):
    """A route's own read filters: "where" (fixed equalities), "match" ({param: [fields]}: the
    param's text found in any of the fields) and "range" ({param: [field, ">=" or "<="]}: dates as
    text, a bare date as the whole day; numbers as numbers). Consumed params leave the fields."""
    fields = dict(fields, **route.get('where', {}))
    for k, v in route.get('all', {}).items():    # "all": {param: value}: that value asks for every record
        if str(fields.get(k)) == str(v):
            fields.pop(k)
    for k, names in route.get('match', {}).items():
        v = str(fields.pop(k, '') or '')
        if v:
            records = [r for r in records if any(v in str(r.get(n, '')) for n in names)]
    for k, (name, cmp) in route.get('range', {}).items():
        v = str(fields.pop(k, '') or '')
        v = re.sub(r'^\d{4}-\d{1,2}-\d{1,2}', lambda m: day_of(m.group(0)), v)   # '2024-4-8 ...' as '2024-04-08 ...'
        if v:
            def num(x):
                try:
                    return float(x)
                except (TypeError, ValueError):
                    return None
            end = v + ' 23:59:59' if cmp == '<=' and len(v) == 10 else v
            def ok(r):
                x = r.get(name)
                if x in (None, ''):
                    return False
                x = str(x).replace('T', ' ') if day_of(x) else x
                a, b = (num(x), num(end)) if num(x) is not None and num(end) is not None else (str(x), end)
                return a >= b if cmp == '>=' else a <= b
            records = [r for r in records if ok(r)]
    return records, fields


def listing(route, records, fields):
    if route.get('newest'):                 # "newest": the last made first
        records = records[::-1]
    keys = route.get('paging', PAGING)       # "paging": the only paging keys the path reads (others are ignored)
    p = next((int(fields[k]) for k in ('pageNum', 'pageNo', 'page', 'current') if k in keys and str(fields.get(k, '')).isdigit()), None)
    s = next((int(fields[k]) for k in ('pageSize', 'size') if k in keys and str(fields.get(k, '')).isdigit()), None)
    items = records
    if p is not None or s is not None:
        p, s = max(p or 1, 1), s or 10
        items = records[(p - 1) * s:p * s]
    if route.get('shape') != 'page':
        return joined(route, public(items))
    keys = route.get('key', 'list')
    page = {'total': len(records), 'pageNum': p or 1, 'pageSize': s or len(records),
            'pages': math.ceil(len(records) / s) if s else 1}
    for k in keys if isinstance(keys, list) else [keys]:
        page[k] = joined(route, public(items))
    for k, (c, param, theirs) in route.get('with', {}).items():   # "with": a field of the record a param names
        other = find(c, fields.get(param))
        page[k] = other.get(theirs) if other else None
    for k, f in route.get('sum', {}).items():   # page totals the app shows, e.g. {"totalAmount": "totalAmt"}
        f, only = (f, {}) if isinstance(f, str) else f     # [field, {field: value}]: a total of some records only
        page[k] = '%.2f' % sum(float(r.get(f) or 0) for r in records if all(str(r.get(a)) == str(b) for a, b in only.items()))
    for k, f in route.get('alias', {}).items():     # a page figure under another name too, e.g. {"totalPage": "pages"}
        page[k] = page[f]
    return page


def lines_op(method, route, data, fields):
    """Records made from others: counter lines (a cart: one line per key, counts added or set, fields
    copied from the record it names), totals over a collection, a record that takes other records
    in (a bill made of cart lines), and an update of one entry in a record's list."""
    name = route['c']
    if route.get('countBy'):              # counts per kind, e.g. unread messages per type
        f, recs = route['countBy'], matching(*narrow(route, data, fields))
        kinds = sorted({str(r.get(f)) for r in recs})
        return [{f: k, 'count': str(sum(str(r.get(f)) == k for r in recs))} for k in kinds]
    if route.get('sums'):                 # figures summed over the collection (count, price x number)
        recs, t = matching(*narrow(route, data, fields)), route['sums']
        return len(recs) if t == 'count' else {k: len(recs) if v == 'count' else int(sum(float(r.get(v) or 0) for r in recs))
                                               if isinstance(v, str) else len([r for r in recs if any(exact(r, w) for w in v)])
                                               if v and isinstance(v[0], dict) else '%.2f' % sum(
            times(r, f) for r in recs for f in v) for k, v in t.items()}
    m = route.get('cartLine')
    if m:
        keys = m['key'] if isinstance(m['key'], list) else [m['key']]   # a list: one line per value pair (sku, channel)
        vals = [fields.get(m.get('idKey', keys[0]))] + [fields.get(k) for k in keys[1:]]
        key = vals[0]
        by = {k: fields.get(k) for k in m.get('by', [])}    # "by": fields that also key a line (its order type)
        rec = next((r for r in data if all(str(r.get(k)) == str(v) for k, v in zip(keys, vals)) and exact(r, by)), None)
        if rec is None:
            if method != 'POST':
                raise Fail(404, '记录不存在')
            src = find(m['from'][0], key, m['from'][1]) or {}
            rec = dict(copy.deepcopy(route.get('defaults', {})), **{(k if isinstance(k, str) else k[1]): src.get(
                k if isinstance(k, str) else k[0]) for k in m['from'][2]})      # a [theirs, ours] pair renames
            rec.update(dict(zip(keys, vals)), id=new_id(data), createTime=now(), **{k: v for k, v in by.items() if v is not None})
            data.append(rec)
        for k, f in m.get('add', {}).items():
            rec[f] = int(rec.get(f) or 0) + int(fields.get(k) or 0)
        for k, f in m.get('set', {}).items():
            if fields.get(k) not in (None, ''):
                rec[f] = int(fields[k])
        rec.update({k: fields[k] for k in m.get('keep', []) if k in fields})   # "keep": request fields the line stores
        if all(int(rec.get(f) or 0) <= 0 for f in list(m.get('add', {}).values()) + list(m.get('set', {}).values())):
            data.remove(rec)                # a line counted down to nothing leaves
        return public(rec)
    it = route.get('entry')
    if it:                                  # one entry of a record's list, found by its id
        iid = str(fields.get(it['idKey']))
        for r in data:
            for e in r.get(it['list']) or []:
                if str(e.get('id')) == iid:
                    e.update({k: v for k, v in fields.items() if k != it['idKey']}, **it.get('set', {}))
                    if all(str(x.get('status')) == str(it['set'].get('status')) for x in r[it['list']]):
                        r.update(it.get('done', {}))
                    return public(e)
        raise Fail(404, '记录不存在')
    t = route['takeIn']                       # a new record takes in the records named by ids
    rec = dict(copy.deepcopy(route.get('defaults', {})), **fields)
    src = coll(t['c'])
    ids = [str(r.get('id')) for r in src if exact(r, t.get('where', {})) and exact(r, {k: fields.get(k) for k in t.get('pick', [])})] \
        if 'where' in t or 'pick' in t else [str(i) for i in (rec.pop(t['ids'], None) or [])]   # "where"/"pick": all records matching

    items = [dict(r, **{b: r.get(a) for a, bs in t.get('as', {}).items() for b in (bs if isinstance(bs, list) else [bs])},
                  **t.get('set', {})) for r in src if str(r.get('id')) in ids]
    rid = new_id(data)
    for i, e in enumerate(items):           # entries get ids of their own, under the new record's
        e['id'] = rid * 100 + i + 1
    if not items:
        raise Fail(500, '请选择商品')      # lines taken in elsewhere meanwhile: 500 closes the screen's 提交中.../入库中...
    db[t['c']] = [r for r in src if str(r.get('id')) not in ids]
    rec.update({t['into']: items, 'id': rid, 'createTime': rec.get('createTime') or now()})
    if t.get('spill'):                      # the entries are also records of their own collection
        coll(t['spill']['c']).extend(dict(e, **{t['spill']['ref']: rid}) for e in items)
    rec.update({k: rid for k in route.get('idAs', [])})
    rec.update({k: pick(rec, f) for k, f in route.get('from', {}).items()})
    rec.update({c: len(items) for c in t.get('count', [])})
    rec.update({b: items[0].get(a) for a, b in t.get('first', {}).items()})
    for k, f in t.get('sum', {}).items():     # [a, b]: sum of a x b; [a]: whole-number sum of a; a list of terms: their sum
        rec[k] = int(sum(float(e.get(f[0]) or 0) for e in items)) if len(f) == 1 and isinstance(f[0], str) else \
            '%.2f' % sum(times(e, x) for e in items for x in (f if isinstance(f[0], list) else [f]))
    for k, prefix in t.get('code', {}).items():
        rec[k] = prefix + time.strftime('%Y%m%d') + '%04d' % rec['id']
    data.append(rec)
    return route.get('ok', public(rec))


def exact(r, want):
    """Every field of want equals the record's (a missing field is None)."""
    return all(str(r.get(k)) == str(v) for k, v in want.items())


def touch(route, rec):
    """Route "touch": {c, on: [ours, theirs], set, when, add}: a new record also changes the record of c
    whose field theirs equals its field ours (an after-sale marks its order): "set" fields, "when"
    ({field: {value: fields}}) fields by one of its values, "add" ({field: ours} or {field: [ours,
    {field: value}]}) adds its money to the other's field (only when it has those values)."""
    t = route.get('touch')
    other = find(t['c'], rec.get(t['on'][0]), t['on'][1]) if t else None
    if other is None:
        return
    other.update(t.get('set', {}))
    for k, by in t.get('when', {}).items():
        other.update(by.get(str(rec.get(k)), {}))
    for f, k in t.get('add', {}).items():
        k, only = (k, {}) if isinstance(k, str) else k
        if exact(rec, only):
            other[f] = '%.2f' % (float(other.get(f) or 0) + float(rec.get(k) or 0))


def utc(x, fields, key=None):
    """Route "utc": these fields (at any depth) go out as the real server sends them, UTC with a T: a
    stored Beijing time "yyyy-MM-dd HH:mm:ss" less 8 h; the stored record is not changed."""
    if isinstance(x, dict):
        return {k: utc(v, fields, k) for k, v in x.items()}
    if isinstance(x, list):
        return [utc(v, fields) for v in x]
    if key in fields and isinstance(x, str) and re.fullmatch(r'\d{4}-\d\d-\d\d \d\d:\d\d:\d\d', x):
        return (datetime.strptime(x, '%Y-%m-%d %H:%M:%S') - timedelta(hours=8)).strftime('%Y-%m-%dT%H:%M:%S.000+0000')
    return x


def store_op(method, route, rid, fields):
    """The generic part: one collection, read/create/update/delete."""
    name, shape = route['c'], route.get('shape')
    for sent, field in route.get('as', {}).items():   # a value sent under another name than the field's
        if sent in fields:
            fields[field] = fields.pop(sent)
    if shape == 'object' and name not in db and not os.path.exists(os.path.join(DATA_DIR, name + '.json')):
        db[name] = {}
    data = coll(name)
    if route.get('sums') or route.get('countBy') or route.get('cartLine') or route.get('entry') or (route.get('takeIn') and method == 'POST'):
        return lines_op(method, route, data, fields)
    if route.get('copyTo') and method == 'POST':   # records named by a list of ids are copied into another collection
        t, to = route['copyTo'], coll(route['copyTo']['to'])
        ids = [str(i) for i in (fields.get(t['ids']) or [])]
        picked = [r for r in data if str(r.get('id')) in ids]
        for r in picked:
            to.append(dict(copy.deepcopy(r), id=str(new_id(to)), createTime=now()))
        db[name] = [r for r in data if t.get('drop') != 'all' and str(r.get('id')) not in ids]
        return {t.get('count', 'count'): len(picked)}
    if shape == 'object' and (method == 'GET' or route.get('read') or not isinstance(data, dict)):
        return public(data)                 # data served as is (figures, configs, menus)
    if isinstance(data, dict):              # a config object: POST/PUT merge into it
        data.update(fields)
        return data
    for a, b in route.get('as', {}).items():   # a request key that names another record field
        if a in fields:
            fields[b] = fields.pop(a)
    key = route.get('saveBy')               # "saveBy": a POST whose key field names a record updates it
    if key and method == 'POST' and fields.get(key) not in (None, '') and find(name, fields[key], key):
        route, rid = dict(route, op='update', idField=key), str(fields[key])
    for f, (k, src, put) in route.get('marks', {}).items():   # "marks": sent codes become marked list entries
        if isinstance(fields.get(f), list):
            had = list(((find(name, rid, route.get('idField', 'id')) or {}) if rid else {}).get(f) or [])
            for code in fields[f]:
                e = next((e for e in had if str(e.get(k)) == str(code)), None)
                if e is None:
                    e = {a: b for a, b in (find(src, code, k) or {k: code}).items() if a not in ('id', 'shopId')}
                    had.append(e)
                e.update(put)
            fields[f] = had
    op = route.get('op') or route.get('ops', {}).get(method) or {'GET': 'read', 'POST': 'read' if route.get('read') else 'create',
                             'PUT': 'update', 'DELETE': 'delete'}[method]
    if op == 'read':
        for k, by in route.get('when', {}).items():   # "when" on a read: filters chosen by the value sent in k
            fields.update(by.get(str(fields.pop(k, None)), {}))
        data, fields = narrow(route, data, fields)
        if route.get('bound') and fields.get(route['bound'][0]) not in (None, ''):
            param, c, key, flag = route['bound']   # "bound": records in the list of the record a param names get flag 1
            chosen = set(as_list((find(c, fields.pop(param)) or {}).get(key)))
            data = [dict(r, **{flag: int(str(r.get('id')) in chosen)}) for r in data]
        if route.get('day'):                   # [param, field]: records of the day the param names
            d = day_of(fields.pop(route['day'][0], None))
            if d:
                data = [r for r in data if day_of(r.get(route['day'][1])) == d]
    if op == 'create' and route.get('upsert'):  # the next post completes the open record
        rec = next((r for r in reversed(data) if not r.get(route['open'])
                    and all(str(r.get(k)) == str(fields.get(k)) for k in route['upsert'])), None)
        if rec is not None:
            rec.update(fields)
            rec['updateTime'] = now()
            return public(rec)
    if op == 'read':
        if rid is None and route.get('idKey') and fields.get(route['idKey']) not in (None, ''):
            rid = fields.pop(route['idKey'])
        if rid is not None:
            rec = next((r for c in route.get('in', [name]) for r in [find(c, rid, route.get('idField', 'id'))] if r), None)  # "in": collections to look in
            if shape == 'array' or (shape == 'page' and 'idField' in route):   # a path value that is a filter
                found = matching(data, dict(fields, **{route.get('idField', 'id'): rid}))   # (the geocoder's text, a sku's SNs)
                return public(found) if shape == 'array' else listing(route, found, fields)
        elif shape in ('one', 'field', 'object'):
            found = matching(data, fields)
            rec = (found[-1] if route.get('last') else found[0]) if found else None
            if rec is None and 'empty' in route:
                return route['empty']
        else:
            page = listing(route, matching(data, fields), fields)
            for k, cond in route.get('count', {}).items():   # {pageKey: {field: value}}: records of the other filters with these
                page[k] = len(matching(data, dict(fields, **cond)))
            return page
        if shape == 'field':
            if rec is None and route.get('miss'):   # "miss": an unknown record is an error, not 0
                raise Fail(404, route['miss'])
            return rec.get(route['f'], 0) if rec else 0
        if rec is None:
            if 'missing' in route:           # the reply when nothing matches (e.g. data null)
                return route['missing']
            raise Fail(404, route.get('miss', '记录不存在'))
        return joined(route, public(rec))
    if op == 'create':
        each = fields.pop(route['each'], None) if route.get('each') else None
        recs = []
        for part in (each if isinstance(each, list) else [{}]):   # "each": one record per list element
            rec = dict(copy.deepcopy(route.get('defaults', {})), **dict(fields, **part))
            if each is not None and part.get('id') not in (None, '') and find(name, part['id']):
                data.remove(find(name, part['id']))     # an element with a known id replaces it
            elif each is None or part.get('id') in (None, ''):
                rec['id'] = new_id(data)
                if route.get('idAlias'):                   # the id under the name the app reads back
                    rec[route['idAlias']] = rec['id']
                for k in route.get('idAs', []):       # "idAs": other names the reply gives the new id under
                    rec[k] = rec['id']
            fill = route.get('fill')            # "fill": fill in what a record of another collection has
            for k, v in ((find(fill['c'], rec.get(fill['on']), fill['on']) or {}).items() if fill else []):
                rec.setdefault(k, v)
            rec.setdefault('createTime', now())
            for k, prefix in route.get('code', {}).items():   # "code": {field: prefix}: a generated number
                rec[k] = prefix + time.strftime('%Y%m%d') + '%04d' % rec['id']
            for k, src in route.get('from', {}).items():   # fields copied from nested request values
                v = pick(rec, src)
                if v is not None or k not in rec:      # a value the request lacks leaves the sent one
                    rec[k] = v
            data.append(rec)
            touch(route, rec)
            single(route, data, rec)
            recs.append(rec)
        if route.get('reply') == 'id':
            return recs[0]['id'] if recs else None
        return route.get('ok', public(recs if isinstance(each, list) else recs[0]))   # "ok": what the real API answers to a write (a row count)
    ids = ids_of(rid, fields, route)
    if not ids:
        raise Fail(404, route.get('miss', '记录不存在'))
    if op == 'copy':                        # "copy": a new record made from the named one, with "set" fields
        src = find(name, ids[0], route.get('idField', 'id'))
        if src is None:
            raise Fail(404, route.get('miss', '记录不存在'))
        rec = dict(copy.deepcopy(src), **copy.deepcopy(route.get('set', {})))
        rec.update({'id': new_id(data), 'createTime': now()})
        data.append(rec)
        return route.get('ok', public(rec))
    if op == 'update' and route.get('flagIn'):   # "flagIn": [list, key, flag]: the named records get flag 1 when key is in the sent list, else 0
        lst, key, flag = route['flagIn']
        chosen = set(as_list(fields.get(lst)))
        for r in data:
            if str(r.get(route.get('idField', 'id'))) in ids:
                r[flag] = int(str(r.get(key)) in chosen)
        return route.get('ok', 1)
    if op == 'update':
        for one in (ids if route.get('many') else ids[:1]):   # "many": every named record, else the first
            rec = find(name, one, route.get('idField', 'id'))
            if rec is None:
                raise Fail(404, route.get('miss', '记录不存在'))
            rec.update({k: v for k, v in fields.items() if k not in ('id', route.get('idKey')) and v is not None
                        and not (k == 'password' and not v)})     # an empty password or a null leaves the field as it was
            rec.update(copy.deepcopy(route.get('set', {})))      # "set": what this path always writes (a default flag, a status)
            for k, by in route.get('when', {}).items():   # "when": fields set by the value sent in k
                rec.update(by.get(str(fields.get(k)), {}))
            e = route.get('entries')     # {"list", "from", "as"}: entries of the record's list updated from a sent list, by id
            for sent in (fields.get(e['from']) or []) if e else []:
                for x in rec.get(e['list']) or []:
                    if str(x.get('id')) == str(sent.get('id')):
                        x.update({b: sent.get(a) for a, b in e['as'].items() if a in sent})
            rec['updateTime'] = now()
            single(route, data, rec)
        return rec.get(route['reply']) if route.get('reply') else route.get('ok', public(rec))
    db[name] = [r for r in data if str(r.get(route.get('idField', 'id'))) not in ids]
    if route.get('counts'):                 # "counts": [done, missed]: how many of the ids a delete removed / did not find
        done = len(data) - len(db[name])
        return {route['counts'][0]: done, route['counts'][1]: len(ids) - done}
    return route.get('ok')


def calc(method, route, rid, fields, session):
    """Route "calc": "module.function": a reply computed from the records by stubs/backend/<module>.py
    (figures, counts, flags), called as function(method, route, rid, fields, session); the module reads
    this one's records through its global S (S.coll, S.find, S.Fail, ...)."""
    mod, fn = route['calc'].rsplit('.', 1)
    m = importlib.import_module(mod)
    m.S = sys.modules[__name__]
    return getattr(m, fn)(method, route, rid, fields, session)


# ---- sign-in, account and the store switch (they read and write the "user" and "store" data) ----

def login_data(token, user):
    store = find('store', user.get('storeId')) or {}
    return {'token': token, 'tenantId': user.get('tenantId'), 'hasStore': bool(store),
            'staff': {k: user.get(k) for k in ('id', 'staffName', 'avatar', 'isMain', 'loginPhone')},
            'store': {k: store.get(k) for k in ('id', 'storeName', 'storeCode')}}


def sign_in(user):
    token = secrets.token_hex(16)
    sessions[token] = {'user': user['id']}
    return login_data(token, user)


def sms_codes(codes=None):
    path = os.path.join(state_dir, 'sms_codes.json')
    if codes is not None:
        json.dump(codes, open(path, 'w', encoding='utf-8'), ensure_ascii=False)
    return json.load(open(path, encoding='utf-8')) if os.path.exists(path) else {}


def take_code(phone, code):
    # a refused sign-in, code or registration answers 500, a code the app's presenter treats as a
    # server error (its screens then close their loading dialog); 1001 left it open
    codes = sms_codes()
    if not code or codes.get(phone) != str(code):
        raise Fail(500, '验证码错误')
    codes.pop(phone)
    sms_codes(codes)


def new_store(user, fields):
    stores = coll('store')
    sid = new_id(stores)
    store = dict(copy.deepcopy(ROUTES['store/'].get('defaults', {})), id=sid, storeId=sid, storeCode='MD%06d' % sid,
                 tenantId=user['tenantId'], createTime=now(),
                 **{k: v for k, v in fields.items() if k not in ('loginPhone', 'staffName', 'code')})
    stores.append(store)
    user['storeId'] = sid
    return store


def auth(do, fields, session, rid):
    user = find('user', session['user']) if session else None
    phone = str(fields.get('loginPhone') or fields.get('phone') or fields.get('agentMobile') or '')   # agentMobile: the legacy SMS login
    if do == 'login_password':
        u = find('user', phone, 'loginPhone')
        if not u or not u.get('password') or u['password'] != fields.get('password'):
            raise Fail(500, '账号或密码错误')
        return sign_in(u)
    if do == 'login_sms':
        take_code(phone, fields.get('code') or fields.get('lognsmsCode'))
        u = find('user', phone, 'loginPhone')
        if not u:
            raise Fail(500, '该手机号未注册')
        return sign_in(u)
    if do == 'login_flash':
        raise Fail(1001, '一键登录不可用，请使用验证码登录')
    if do == 'sms_send':
        codes = sms_codes()
        codes[phone] = '%06d' % random.randint(0, 999999)
        sms_codes(codes)
        return None
    if do == 'sms_check':
        take_code(phone, fields.get('verificationCode'))
        verified.add(phone)
        return {'phone': phone}
    if do == 'check_phone':
        return {'registered': find('user', phone, 'loginPhone') is not None}
    if do == 'register':
        if phone not in verified:
            raise Fail(500, '请先验证手机号')
        if find('user', phone, 'loginPhone'):
            raise Fail(500, '该手机号已注册')
        users = coll('user')
        uid = new_id(users)
        u = {'id': uid, 'loginPhone': phone, 'staffName': fields.get('staffName'), 'avatar': '',
             'isMain': '1', 'roleId': 1, 'tenantId': str(uid), 'createTime': now()}
        users.append(u)
        new_store(u, fields)
        verified.discard(phone)
        return sign_in(u)
    if do == 'complete_info':
        new_store(user, fields)
        token = next(t for t, s in sessions.items() if s is session)
        return login_data(token, user)
    if do == 'logout':
        for t in [t for t, s in sessions.items() if s is session]:
            sessions.pop(t)
        return None
    if do == 'cancel_account':
        db['user'] = [u for u in coll('user') if u is not user]
        for t in [t for t, s in sessions.items() if s['user'] == user['id']]:
            sessions.pop(t)
        return 1
    if do == 'set_password':
        if fields.get('code') is not None or user is None:   # a reset by SMS code: the phone's account
            take_code(phone, fields.get('code'))
            user = find('user', phone, 'loginPhone')
            if not user:
                raise Fail(1001, '该手机号未注册')
        user['password'] = fields.get('password') or fields.get('newPassword')
        return None
    if do == 'switch_list':
        return [dict(public(s), storeId=s['id'], isCurrentLoginStore=int(s['id'] == user.get('storeId')))
                for s in coll('store') if str(s.get('tenantId')) == str(user.get('tenantId'))]
    if do == 'switch_store':
        store = find('store', rid or fields.get('storeId'))
        if not store or str(store.get('tenantId')) != str(user.get('tenantId')):
            raise Fail(1001, '门店不存在')
        user['storeId'] = store['id']
        return sign_in(user)
    if do == 'role_menu':
        return role_menu(find('role', rid or fields.get('roleId')), fields.get('menuIds'))
    store = find('store', user.get('storeId')) or {}
    role = find('role', user.get('roleId')) or {}
    if do == 'authority':
        return role.get('permissions', [])
    if do == 'store_info':
        return public(store)
    if do == 'user_info':
        return dict(public(user), roleName=role.get('roleName'), storeName=store.get('storeName'),
                    vipAvailableInfo=store.get('vipAvailableInfo', {'availableType': 0}),
                    currentProduct=store.get('currentProduct', {}), products=coll('sysproduct'))
    raise Fail(404, '接口不存在')


def role_menu(role, menu_ids):
    """A role's menu tree (data/menu.json), each node checked when its permission code is among the
    role's permissions, marked as the permission screen draws it: a second-level node also when one
    of its children is, a first-level node when all its children are; with menuIds (the save), the
    checked nodes' codes become its permissions."""
    if role is None:
        raise Fail(404, '角色不存在')

    def nodes(tree):
        for n in tree:
            yield n
            yield from nodes(n.get('children', []))
    menu = coll('menu')
    if menu_ids is not None:
        ids = {str(i) for i in (menu_ids if isinstance(menu_ids, list) else str(menu_ids).split(','))}
        codes = {n.get('perms') for n in nodes(menu)}
        role['permissions'] = [p for p in role.get('permissions', []) if p not in codes] + \
            [n['perms'] for n in nodes(menu) if n.get('perms') and str(n['id']) in ids]
        return 1

    def marked(tree, level=1):
        out = []
        for n in tree:
            kids = marked(n.get('children', []), level + 1)
            on = n.get('perms') in role.get('permissions', []) or level == 2 and any(k['checked'] for k in kids)
            out.append(dict(n, checked=all(k['checked'] for k in kids) if level == 1 else on, children=kids))
        return out
    return marked(menu)


def variables(x, session):
    if isinstance(x, dict):
        return {k: variables(v, session) for k, v in x.items()}
    if isinstance(x, list):
        return [variables(v, session) for v in x]
    if x == '$store':
        return (find('user', session['user']) or {}).get('storeId') if session else None
    return dollar(x, session)


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, *args):
        pass

    def files(self, ctype, body):
        """The parts of a multipart form: text parts as they are, file parts written under
        <state>/uploads and given as the address they are served back at."""
        msg = BytesParser(policy=email.policy.HTTP).parsebytes(b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + body)
        out, folder = {}, os.path.join(state_dir, 'uploads')
        os.makedirs(folder, exist_ok=True)
        for part in msg.iter_parts():
            name = part.get_param('name', header='content-disposition')
            if part.get_filename() is None:
                out[name] = part.get_content()
                continue
            stored = secrets.token_hex(6) + '_' + os.path.basename(part.get_filename())
            open(os.path.join(folder, stored), 'wb').write(part.get_payload(decode=True))
            out[name] = 'http://%s/uploads/%s' % (self.headers.get('Host'), stored)
        return out

    def reply(self, status, body, ctype='application/json; charset=utf-8'):
        raw = body if isinstance(body, bytes) else body.encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def handle_any(self):
        url = urlsplit(self.path)
        path = unquote(url.path).lstrip('/')
        fields = dict(parse_qsl(url.query, keep_blank_values=True))
        n = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(n) if n else b''
        ctype = self.headers.get('Content-Type') or ''
        if path.startswith('uploads/') and self.command == 'GET':   # a file sent earlier, served back
            f = os.path.join(state_dir, 'uploads', os.path.basename(path))
            if not os.path.exists(f):
                return self.reply(404, 'not found', 'text/plain')
            return self.reply(200, open(f, 'rb').read(), 'application/octet-stream')
        if path.startswith('assets/') and self.command == 'GET':   # a seeded picture: its plain placeholder
            return self.reply(200, importlib.import_module('shell').placeholder_png(path), 'image/png')
        if ctype.startswith('multipart/form-data'):   # a file upload: each file part stored, its field = its URL
            fields.update(self.files(ctype, body))
            body = b''
        raw = body.decode('utf-8')
        if raw.strip().startswith('{'):
            fields.update(json.loads(raw))
        elif raw:
            fields.update(parse_qsl(raw, keep_blank_values=True))
        fields = {k.strip(): v for k, v in fields.items()}
        if path == '_test/set' and self.command == 'POST':   # test-only: the app never calls it
            with lock:
                return self.send_envelope({}, test_set(fields))
        if path == '_test/reset' and self.command == 'POST':   # test-only: back to the seed data
            with lock:
                db.clear()
                sessions.clear()
                verified.clear()
                return self.send_envelope({}, None)
        rid = None
        route = ROUTES.get(path)
        if route is None and '/' in path:
            parent, rid = path.rsplit('/', 1)
            route = ROUTES.get(parent + '/')
        if route is None:
            return self.send_envelope({}, Fail(404, '接口不存在'))
        route = dict(route, **route.get(self.command, {}))     # per-method variant of a path
        if rid is not None:
            route = dict(route, **route.get('item', {}))       # variant for a path with an id
        for k, by in route.get('if', {}).items():            # variant by a sent value ("*": any value)
            v = fields.get(k)
            if v not in (None, ''):
                route = dict(route, **by.get(str(v), by.get('*', {})))
        if 'html' in route:
            page = '<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head>' \
                   '<body><h1>%s</h1></body></html>' % (route['html'], route['html'])
            return self.reply(200, page, 'text/html; charset=utf-8')
        token = (self.headers.get('Authorization') or '').replace('Bearer', '', 1).strip()
        session = sessions.get(token)
        if not route.get('public') and session is None:
            return self.send_envelope(route, Fail(401, LOGGED_OUT))
        # values a route names: $now the time, $utc the UTC time with a T, $staff the signed-in staff's
        # name, $store their store, $user.<field> one of their fields
        route = dict(route, **{k: variables(route[k], session) for k in ('set', 'defaults', 'when', 'sums', 'where') if k in route})
        for k in route.get('inline', []):   # "inline": a field holding the address of a file uploaded here becomes its data URI
            f = os.path.join(state_dir, 'uploads', os.path.basename(str(fields.get(k))))
            if urlsplit(str(fields.get(k))).path.startswith('/uploads/') and os.path.isfile(f):
                fields[k] = 'data:%s;base64,%s' % (mimetypes.guess_type(f)[0] or 'application/octet-stream',
                                                   base64.b64encode(open(f, 'rb').read()).decode())
        with lock:
            try:
                data = auth(route['do'], fields, session, rid) if 'do' in route \
                    else calc(self.command, route, rid, fields, session) if 'calc' in route \
                    else store_op(self.command, route, rid, fields)
            except Fail as f:
                data = f
        self.send_envelope(route, data, fields)

    def send_envelope(self, route, data, fields=None):
        old = route.get('env') == '0000' or (route.get('env0000_if') and route['env0000_if'] in (fields or {}))
        if route.get('utc') and not isinstance(data, Fail):
            data = utc(data, route['utc'])
        if isinstance(data, Fail):
            body = {'code': str(data.code), 'msg': data.message} if old else \
                {'code': data.code, 'message': data.message, 'data': None}
        else:
            body = {'code': '0000', 'msg': '成功', 'data': data} if old else \
                {'code': 200, 'message': '操作成功', 'data': data}
        self.reply(200, json.dumps(body, ensure_ascii=False))

    do_GET = do_POST = do_PUT = do_DELETE = handle_any


def dollar(v, session):
    """A route's $-value: the time, or a field of the signed-in staff."""
    user = find('user', session['user']) if session else None
    if v == '$now':
        return now()
    if v == '$utc':
        return time.strftime('%Y-%m-%dT%H:%M:%S', time.gmtime())
    if v == '$staff':
        return (user or {}).get('staffName')
    if isinstance(v, str) and v.startswith('$user.'):
        return (user or {}).get(v[6:])
    return v


def test_set(fields):
    """POST /_test/set {collection, id?, fields}: merge fields into that record (made if absent),
    into every record when no id is given, or into the object data."""
    data, new = coll(fields['collection']), fields.get('fields', {})
    if isinstance(data, dict):
        data.update(new)
        return data
    if fields.get('id') is None:
        for r in data:
            r.update(new)
        return data
    rec = find(fields['collection'], fields['id'])
    if rec is None:
        rec = {'id': fields['id']}
        data.append(rec)
    rec.update(new)
    return rec


def main():
    global state_dir, here
    ap = argparse.ArgumentParser(description='Backend stand-in for the store app')
    ap.add_argument('--port', type=int, default=8866)
    ap.add_argument('--state', default=os.path.join(HERE, 'state'))
    args = ap.parse_args()
    state_dir = args.state
    os.makedirs(state_dir, exist_ok=True)
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    here = 'http://127.0.0.1:%d/' % server.server_address[1]
    print('listening %d' % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
