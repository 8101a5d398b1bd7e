-- Schema and seed data of the backend stand-in (server.py): a root sponsor and a few members under
-- it, tasks, news, and some wallet history. Passwords are plain here, as the app shows them.
CREATE TABLE UserDetail (
    id INTEGER PRIMARY KEY, UserId TEXT UNIQUE NOT NULL, UserName TEXT, Password TEXT,
    TransactionPassword TEXT, SponserId TEXT, ParentUserId TEXT, StandingPosition TEXT,
    Mobile TEXT, Email TEXT, Gender TEXT, Address TEXT, CityId TEXT, Pincode TEXT, PanNumber TEXT,
    AadharNo TEXT, PhotoImage TEXT, RegDate TEXT, activationdate TEXT, Status TEXT DEFAULT '1',
    ISBlocked TEXT DEFAULT '0', AccountHolderName TEXT, AccountNo TEXT, BankName TEXT,
    BranchName TEXT, IFSCCode TEXT, paytmno TEXT, NomineeName TEXT, NomineeRelation TEXT
);
CREATE TABLE Task (id INTEGER PRIMARY KEY, link TEXT NOT NULL, income REAL NOT NULL);
CREATE TABLE News (NewsId INTEGER PRIMARY KEY, NewsDetail TEXT, MentionBy TEXT, MentionDate TEXT);
CREATE TABLE TaskIncome (
    id INTEGER PRIMARY KEY, userid TEXT, fromuserid TEXT, directincome REAL, admincharge REAL,
    tdsper REAL, tdscharge REAL, paybleamount REAL, entrydate TEXT, Lvl TEXT
);
CREATE TABLE FundTransfer (id INTEGER PRIMARY KEY, FromUserId TEXT, ToUserId TEXT, Amount REAL, EntryDate TEXT);
CREATE TABLE WithdrawlRequest (
    id INTEGER PRIMARY KEY, UserId TEXT, Amount REAL, Status TEXT, ApproveDate TEXT,
    TransactionId TEXT, MentionBy TEXT, MentionDate TEXT, PaymentMode TEXT,
    OnlineTransactionId TEXT, img TEXT, TDSCharge TEXT, AdminCharge TEXT, NetAmount TEXT
);

INSERT INTO UserDetail (id, UserId, UserName, Password, TransactionPassword, SponserId, ParentUserId,
    Mobile, Email, Gender, Address, Pincode, RegDate, activationdate, Status, AccountHolderName,
    AccountNo, IFSCCode, NomineeName, NomineeRelation) VALUES
    (1000, 'AW1000', 'Root Admin', 'root1000', 'tp1000', '', '', '9000000000', 'root@example.com', 'Male', 'Head Office', '560001', '2024-01-01', '2024-01-01', '1', 'Root Admin', '100000000000', 'BANK0000001', '', ''),
    (1001, 'AW1001', 'Asha Rao', 'pass1001', 'tp1001', 'AW1000', 'AW1000', '9000001001', 'asha@example.com', 'Female', '12 Lake Road', '560002', '2024-02-01', '2024-02-02', '1', 'Asha Rao', '100000001001', 'BANK0001001', 'Ravi Rao', 'Brother'),
    (1002, 'AW1002', 'Bala Iyer', 'pass1002', 'tp1002', 'AW1001', 'AW1001', '9000001002', 'bala@example.com', 'Male', '4 Hill Street', '560003', '2024-03-01', '2024-03-02', '1', 'Bala Iyer', '100000001002', 'BANK0001002', 'Meena Iyer', 'Wife'),
    (1003, 'AW1003', 'Chitra Nair', 'pass1003', 'tp1003', 'AW1002', 'AW1002', '9000001003', 'chitra@example.com', 'Female', '7 Park Lane', '560004', '2024-04-01', '', '0', 'Chitra Nair', '100000001003', 'BANK0001003', 'Anil Nair', 'Father'),
    (1004, 'AW1004', 'Dev Kumar', 'pass1004', 'tp1004', 'AW1001', 'AW1001', '9000001004', 'dev@example.com', 'Male', '9 River View', '560005', '2024-05-01', '2024-05-02', '1', 'Dev Kumar', '100000001004', 'BANK0001004', 'Sita Kumar', 'Mother'),
    (1005, 'AW1005', 'Esha Menon', 'pass1005', 'tp1005', 'AW1000', 'AW1000', '9000001005', 'esha@example.com', 'Female', '3 Market Road', '560006', '2024-06-01', '2024-06-02', '1', 'Esha Menon', '100000001005', 'BANK0001005', 'Hari Menon', 'Husband');

INSERT INTO Task (id, link, income) VALUES
    (1, 'https://tasks.example.com/watch/1', 10),
    (2, 'https://tasks.example.com/watch/2', 15),
    (3, 'https://tasks.example.com/watch/3', 20);

INSERT INTO News (NewsDetail, MentionBy, MentionDate) VALUES
    ('Welcome to the rewards club', 'AW1000', '2024-06-01'),
    ('Withdrawals are paid every Monday', 'AW1000', '2024-06-05'),
    ('New tasks added this week', 'AW1000', '2024-06-10');

INSERT INTO TaskIncome (userid, fromuserid, directincome, admincharge, tdsper, tdscharge, paybleamount, entrydate, Lvl) VALUES
    ('AW1001', 'AW1001', 100, 0, 0, 0, 100, '2024-06-01', '0'),
    ('AW1001', 'AW1002', 50, 0, 0, 0, 50, '2024-06-02', '1'),
    ('AW1004', 'AW1004', 200, 0, 0, 0, 200, '2024-06-03', '0'),
    ('AW1005', 'AW1005', 500, 0, 0, 0, 500, '2024-06-04', '0');

INSERT INTO FundTransfer (FromUserId, ToUserId, Amount, EntryDate) VALUES
    ('AW1001', 'AW1002', 25, '2024-06-06');

INSERT INTO WithdrawlRequest (UserId, Amount, Status, ApproveDate, TransactionId, MentionBy, MentionDate,
    PaymentMode, OnlineTransactionId, img, TDSCharge, AdminCharge, NetAmount) VALUES
    ('AW1001', 20, 'Approved', '2024-06-08', 'TXN1', 'AW1001', '2024-06-07', 'Bank', 'TXN1', '', '0.0', '0.0', '20.0'),
    ('AW1001', 10, 'Pending', '', '', 'AW1001', '2024-06-09', '', '', '', '0.0', '0.0', '10.0');
