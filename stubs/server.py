#!/usr/bin/env python3
"""Stand-in for the app's REST backend (utils/RetrofitInterface), which can't be had here.

A small working server over a real SQLite database, created in memory at start from backend.sql
beside this file. Every answer is computed from the tables and is a JSON list whose keys are the
Gson field names of the app's network modals. Listens on 127.0.0.1 at the port given:

    python3 stubs/server.py PORT
"""
import datetime
import json
import os
import random
import sqlite3
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import unquote

db = sqlite3.connect(':memory:', isolation_level=None)
db.row_factory = sqlite3.Row
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'backend.sql')) as f:
    db.executescript(f.read())
USER_COLUMNS = {r['name'] for r in db.execute('PRAGMA table_info(UserDetail)')}


class Refused(Exception):
    """An answer with an error status; its text is the message the app shows."""


def rows(sql, *args):
    return [{k: None if r[k] is None else str(r[k]) for k in r.keys()} for r in db.execute(sql, args)]


def total(sql, *args):
    return db.execute(sql, args).fetchone()[0] or 0.0


def now():
    return datetime.datetime.now().strftime('%Y-%m-%d %H:%M:%S')


def wallet(uid):
    """(task income, credit, debit) of a member: credit is task income and funds received, debit
    is funds sent and withdrawal requests."""
    income = total('SELECT SUM(paybleamount) FROM TaskIncome WHERE userid=?', uid)
    received = total('SELECT SUM(Amount) FROM FundTransfer WHERE ToUserId=?', uid)
    sent = total('SELECT SUM(Amount) FROM FundTransfer WHERE FromUserId=?', uid)
    withdrawn = total('SELECT SUM(Amount) FROM WithdrawlRequest WHERE UserId=?', uid)
    return income, income + received, sent + withdrawn


def wallet_row(uid):
    income, credit, debit = wallet(uid)
    return {'credit': '%.2f' % credit, 'debit': '%.2f' % debit, 'balance': '%.2f' % (credit - debit),
            'levelincome': '%.2f' % income}


def refusal(uid, password, amount):
    """'p' for a wrong transaction password, 'b' for a balance below the amount, else None."""
    found = db.execute('SELECT TransactionPassword FROM UserDetail WHERE UserId=?', (uid,)).fetchone()
    if found is None or found[0] != password:
        return 'p'
    _, credit, debit = wallet(uid)
    if credit - debit < float(amount):
        return 'b'
    return None


def insert_user(body):
    uid = 'AW%d' % (total('SELECT MAX(id) FROM UserDetail') + 1)
    fields = {k: v for k, v in body.items() if k in USER_COLUMNS}
    fields.update(UserId=uid, Password='%06d' % random.randrange(10 ** 6),
                  TransactionPassword='%06d' % random.randrange(10 ** 6), RegDate=now(), activationdate=now())
    db.execute('INSERT INTO UserDetail (%s) VALUES (%s)' % (', '.join(fields), ', '.join('?' * len(fields))),
               tuple(fields.values()))
    return [{'userid': uid, 'msg': '1'}]


def generate_income(uid, taskid):
    task = db.execute('SELECT income FROM Task WHERE id=?', (taskid,)).fetchone()
    if task is None:
        raise Refused('Invalid task id')
    db.execute('INSERT INTO TaskIncome (userid, fromuserid, directincome, admincharge, tdsper, tdscharge, '
               'paybleamount, entrydate, Lvl) VALUES (?, ?, ?, 0, 0, 0, ?, ?, ?)',
               (uid, uid, task[0], task[0], now(), '0'))
    return [{'msg': '1'}]


def transfer_fund(body):
    msg = refusal(body['fromuserid'], body['password'], body['amount'])
    if msg is None:
        db.execute('INSERT INTO FundTransfer (FromUserId, ToUserId, Amount, EntryDate) VALUES (?, ?, ?, ?)',
                   (body['fromuserid'], body['touserid'], float(body['amount']), now()))
    return [{'msg': msg or 't'}]


def insert_withdrawl_request(body):
    msg = refusal(body['userid'], body['password'], body['amount'])
    if msg is None:
        db.execute('INSERT INTO WithdrawlRequest (UserId, Amount, Status, ApproveDate, TransactionId, MentionBy, '
                   'MentionDate, PaymentMode, OnlineTransactionId, img, TDSCharge, AdminCharge, NetAmount) '
                   "VALUES (?, ?, 'Pending', '', '', ?, ?, '', '', ?, ?, ?, ?)",
                   (body['userid'], float(body['amount']), body['mentionby'], now(), body['img'],
                    body['TDSCharge'], body['AdminCharge'], body['NetAmount']))
    return [{'msg': msg or 't'}]


def run_sql_query(body):
    try:
        db.executescript(body['query'])
    except sqlite3.Error as e:
        raise Refused(str(e))
    return [{'msg': '1'}]


GET = {
    'UserLogin': lambda uid, password: rows(
        'SELECT UserId, UserName FROM UserDetail WHERE UserId=? AND Password=?',
        uid, password),
    'GetUserDetail': lambda uid: rows('SELECT * FROM UserDetail WHERE UserId=?', uid),
    'GetUserDashboardDetail': lambda uid: [wallet_row(uid)],
    'GetTotalWallet': lambda uid: [{k: v for k, v in wallet_row(uid).items() if k != 'levelincome'}],
    'GenerateIncome': generate_income,
    'GetTaskList': lambda: rows('SELECT id, link FROM Task ORDER BY id'),
    'GetLevelIncomeReport': lambda uid: rows('SELECT * FROM TaskIncome WHERE userid=? ORDER BY id', uid),
    'GetNews': lambda: rows('SELECT * FROM News ORDER BY NewsId'),
    'GetDirectTeam': lambda uid: rows(
        'SELECT UserId, UserName, Mobile, RegDate, activationdate AS ActDate, Status FROM UserDetail '
        'WHERE SponserId=? ORDER BY id', uid),
    'GetdownlineTeam': lambda uid, sp: rows(
        'WITH RECURSIVE down(UserId, lvl) AS (SELECT UserId, 1 FROM UserDetail WHERE SponserId=? '
        'UNION ALL SELECT u.UserId, d.lvl + 1 FROM UserDetail u JOIN down d ON u.SponserId = d.UserId) '
        'SELECT u.id, u.UserId AS userid, u.UserName AS username, u.SponserId, s.UserName AS SponsorName, '
        'u.ParentUserId, u.Status, d.lvl AS userlevel, u.Mobile, u.activationdate, u.RegDate AS Regdate '
        'FROM down d JOIN UserDetail u ON u.UserId = d.UserId LEFT JOIN UserDetail s ON s.UserId = u.SponserId '
        'ORDER BY d.lvl, u.id', uid),
    'GetFundTransferDetail': lambda uid: rows(
        'SELECT ToUserId, Amount, EntryDate FROM FundTransfer WHERE FromUserId=? ORDER BY id', uid),
    'GetCongratulation': lambda uid: rows(
        'SELECT u.UserId AS USerId, u.Mobile, u.SponserId, s.UserName AS SponsorName, u.UserName, u.Password, '
        'u.TransactionPassword AS TransPassword FROM UserDetail u LEFT JOIN UserDetail s ON s.UserId = u.SponserId '
        'WHERE u.UserId=?', uid),
    'GetWithdrawlRequestDetail': lambda uid, status: rows(
        "SELECT * FROM WithdrawlRequest WHERE UserId=? AND (?='0' OR Status=?) ORDER BY id", uid, status, status),
}
# calls whose first argument is a member's id; an unknown id is refused
MEMBER_CALLS = {'GetUserDashboardDetail', 'GetTotalWallet', 'GenerateIncome', 'GetLevelIncomeReport', 'GetDirectTeam',
                'GetdownlineTeam', 'GetFundTransferDetail', 'GetCongratulation', 'GetWithdrawlRequestDetail'}
POST = {
    'InsertUser': insert_user,
    'TransferFund': transfer_fund,
    'InsertWithdrawlRequest': insert_withdrawl_request,
    'RunSqlQuery': run_sql_query,
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, content_type='application/json'):
        data = body.encode()
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def route(self, table, args):
        name, *parts = [unquote(p) for p in self.path.split('?')[0].strip('/').split('/')]
        if name not in table:
            return self.answer(404, 'Not found: ' + name, 'text/plain')
        try:
            if name in MEMBER_CALLS and not rows('SELECT id FROM UserDetail WHERE UserId=?', parts[0] if parts else ''):
                raise Refused('Invalid user id')
            self.answer(200, json.dumps(table[name](*(args if args is not None else parts))))
        except Refused as e:
            self.answer(400, str(e), 'text/plain')
        except (KeyError, TypeError, ValueError) as e:
            self.answer(400, 'Bad request: %s' % e, 'text/plain')

    def do_GET(self):
        self.route(GET, None)

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        self.route(POST, [body])

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
    print('backend stand-in on http://127.0.0.1:%d/' % server.server_port, flush=True)
    server.serve_forever()
