// Stand-in for the access vendor's backend that the mobile-access SDK (com.telmerex) syncs with.
// The real server can't be had; this one keeps each wallet's files in memory and answers a sync
// from what it holds and what the request says. Listens on 127.0.0.1:$ACCESS_BACKEND_PORT (1340).
//   POST /issue        {mobileAppInstanceId, secret or registrationToken, files: [file record],
//                      pendingSyncs} issues files to a wallet (the vendor's side of handing out
//                      keys); the wallet's next pendingSyncs syncs are answered NOP while they are
//                      prepared. With a registrationToken the wallet sets its secret by /register.
//   POST /register     {mobileAppInstanceId, secret}, Basic auth: instance id and registration token.
//   POST /lock         {projectId}: a lock's access list, [{fileName, keyRO}] of the files issued
//                      for its project (the vendor's side of programming a lock).
//   POST /synchronize  the SDK's sync (SyncTask), Basic auth: instance id and secret.
// Refusals answer {"code": 31, "reason": {"code", "text"}}, as the SDK reads them; a 401 is a bare
// Basic challenge.
'use strict';
const http = require('http');
const crypto = require('crypto');

const PAGE = 2; // files per answer
const wallets = new Map();

const sha256 = (data) => crypto.createHash('sha256').update(data).digest();
const key = (name) => name.projectId + ':' + name.fileId;
const precondition = (file) => (file.precondition || sha256(Buffer.from(file.data, 'hex')).subarray(0, 16).toString('hex')).toUpperCase();

class Refusal {
  constructor(status, code, text) { Object.assign(this, { status, code, text }); }
}

// The wallet's seData comes back AES-128-CBC encrypted under sha256(secret)[0..16], IV first.
function decrypt(secret, seData) {
  try {
    const raw = Buffer.from(seData, 'base64');
    const decipher = crypto.createDecipheriv('aes-128-cbc', sha256(secret).subarray(0, 16), raw.subarray(0, 16));
    return Buffer.concat([decipher.update(raw.subarray(16)), decipher.final()]).toString('utf8');
  } catch (e) {
    return null;
  }
}

function issue(req) {
  const id = req.mobileAppInstanceId;
  if (!id || !(req.secret || req.registrationToken)) throw new Refusal(400, 10, 'mobileAppInstanceId and secret or registrationToken needed');
  const wallet = wallets.get(id) || { secret: req.secret, files: new Map(), pendingSyncs: 0, run: null };
  wallet.secret = req.secret || wallet.secret;
  wallet.registrationToken = req.registrationToken || wallet.registrationToken;
  for (const file of req.files || []) wallet.files.set(key(file.fileName), { ...file, precondition: precondition(file) });
  wallet.pendingSyncs = req.pendingSyncs || 0;
  wallets.set(id, wallet);
  return { issued: wallet.files.size };
}

function register(req, auth) {
  const wallet = wallets.get(req.mobileAppInstanceId);
  if (!wallet || !wallet.registrationToken) throw new Refusal(404, 10, 'unknown wallet');
  if (auth !== 'Basic ' + Buffer.from(req.mobileAppInstanceId + ':' + wallet.registrationToken).toString('base64')) {
    throw new Refusal(401, 1, 'not authorized');
  }
  if (!req.secret) throw new Refusal(400, 10, 'secret needed');
  wallet.secret = req.secret;
  return {};
}

function lock(req) {
  const files = [];
  for (const wallet of wallets.values()) {
    for (const file of wallet.files.values()) {
      if (file.fileName.projectId === req.projectId) files.push({ fileName: file.fileName, keyRO: file.keyRO });
    }
  }
  return { files };
}

function synchronize(req, auth) {
  const wallet = wallets.get(req.mobileAppInstanceId);
  if (!wallet) throw new Refusal(404, 10, 'unknown wallet');
  if (auth !== 'Basic ' + Buffer.from(req.mobileAppInstanceId + ':' + wallet.secret).toString('base64')) {
    throw new Refusal(401, 1, 'not authorized');
  }
  if (!req.syncContent || !Array.isArray(req.syncContent.fileInfos)) throw new Refusal(400, 10, 'syncContent missing');
  if (req.operationId === undefined) {
    // A new run: NOP while the wallet's files are being prepared, else the files it lacks.
    if (wallet.pendingSyncs > 0) {
      wallet.pendingSyncs--;
      return { operation: 'NOP' };
    }
    const held = new Map(req.syncContent.fileInfos.map((info) => [key(info.fileName), String(info.precondition).toUpperCase()]));
    const queue = [...wallet.files.entries()]
      .filter(([k, file]) => req.syncContent.forceSync || held.get(k) !== file.precondition).map(([, file]) => file);
    if (queue.length === 0) return { operation: 'DONE' };
    wallet.run = { queue };
    return next(wallet, 'SYNCHRONIZE_META', []);
  }
  // A chained request must name the open operation and return its seData, encrypted.
  const run = wallet.run;
  if (!run || run.operationId !== req.operationId) throw new Refusal(409, 20, 'unknown operationId');
  if (decrypt(wallet.secret, req.seData || '') !== run.seData) throw new Refusal(403, 1, 'seData not accepted');
  const files = run.queue.splice(0, PAGE);
  if (run.queue.length > 0) return next(wallet, 'MORE_AVAILABLE', files);
  wallet.run = null;
  return { operation: 'DONE', files };
}

function next(wallet, operation, files) {
  wallet.run.operationId = crypto.randomInt(1, 2 ** 47);
  wallet.run.seData = crypto.randomBytes(24).toString('base64');
  return { operation, operationId: wallet.run.operationId, seData: wallet.run.seData, files };
}

const server = http.createServer((request, response) => {
  let body = '';
  request.on('data', (chunk) => { body += chunk; });
  request.on('end', () => {
    let status = 200;
    let answer;
    try {
      const req = JSON.parse(body || '{}');
      if (request.method === 'POST' && request.url === '/issue') answer = issue(req);
      else if (request.method === 'POST' && request.url === '/register') answer = register(req, request.headers.authorization);
      else if (request.method === 'POST' && request.url === '/lock') answer = lock(req);
      else if (request.method === 'POST' && request.url === '/synchronize') answer = synchronize(req, request.headers.authorization);
      else throw new Refusal(404, 1, 'no such endpoint');
    } catch (e) {
      const refusal = e instanceof Refusal ? e : new Refusal(400, 21, String(e.message));
      status = refusal.status;
      answer = { code: 31, reason: { code: refusal.code, text: refusal.text } };
    }
    if (status === 401) {
      response.writeHead(401, { 'WWW-Authenticate': 'Basic realm="access"' });
      response.end();
      return;
    }
    response.writeHead(status, { 'Content-Type': 'application/json' });
    response.end(JSON.stringify(answer));
  });
});

server.listen(Number(process.env.ACCESS_BACKEND_PORT || 1340), '127.0.0.1');
