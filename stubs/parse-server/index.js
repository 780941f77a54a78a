// Stand-in for the app's hosted backend: the real parse-server from npm on a local PostgreSQL,
// serving http://127.0.0.1:1337/parse with the product's missing cloud functions (cloud/main.js).
// Started and stopped by run.sh.
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

// Uploaded files (a form answer's photo) are kept in the backend's temporary folder, beside its logs.
process.chdir(require('path').dirname(process.env.PARSE_SERVER_LOGS_FOLDER));

const APP_ID = process.env.PARSE_APP_ID || 'capstone_collegiate';
const MASTER_KEY = process.env.PARSE_MASTER_KEY || 'local-master-key';
const SERVER_URL = 'http://127.0.0.1:1337/parse';

// The classes and fields the app queries: PostgreSQL needs a column before a query can name it, so
// each field of schema.json that the database lacks is added when the server starts.
async function addQueriedFields() {
  const headers = { 'X-Parse-Application-Id': APP_ID, 'X-Parse-Master-Key': MASTER_KEY, 'Content-Type': 'application/json' };
  for (const definition of require('./schema.json')) {
    const url = `${SERVER_URL}/schemas/${definition.className}`;
    const current = await fetch(url, { headers });
    const known = current.ok ? (await current.json()).fields : null;
    const fields = {};
    for (const [name, type] of Object.entries(definition.fields)) {
      if (!known || !known[name]) {
        fields[name] = type;
      }
    }
    const body = JSON.stringify({ className: definition.className, fields });
    const saved = await fetch(url, { method: known ? 'PUT' : 'POST', headers, body });
    if (!saved.ok) {
      console.error(definition.className, await saved.text());
    }
  }
  console.log('schema ready');
}

ParseServer.startApp({
  appId: APP_ID,
  masterKey: MASTER_KEY,
  databaseURI: process.env.DATABASE_URI,
  serverURL: SERVER_URL,
  cloud: __dirname + '/cloud/main.js',
  filesAdapter: new FSFilesAdapter(),
  port: 1337,
  host: '127.0.0.1',
  mountPath: '/parse',
  allowClientClassCreation: true,
  // Seeds give rows the ids the app's settings name (the management of acceptedManagements).
  allowCustomObjectId: true,
  // Uploaded files (photos, signatures) go to ./files in the folder run.sh starts the server in.
  filesAdapter: new FSFilesAdapter(),
  // The app shows other users' names and photos (the poster of a message, say).
  enforcePrivateUsers: false,
  logLevel: 'error',
  // Password-reset mail: sending mail is an outside service, so each mail is kept in the Mail class.
  appName: 'Capstone Collegiate',
  publicServerURL: SERVER_URL,
  emailAdapter: { sendMail: mail => new Parse.Object('Mail').save(mail, { useMasterKey: true }) },
  // The pages behind the sign-in links that the SSO cloud functions hand out (cloud/main.js).
  middleware: (req, res, next) => {
    const page = /^\/sso\/([A-Za-z]+)\/(\w+)$/.exec(req.path);
    if (!page) {
      return next();
    }
    new Parse.Query('SsoTicket').include('user').get(page[2], { useMasterKey: true }).then(
      ticket => res.send(`<h1>${ticket.get('service')}</h1><p>Signed in as ${ticket.get('user').get('fullName')}</p>`),
      () => res.status(404).send('Unknown sign-in link'));
  },
}).then(addQueriedFields);
