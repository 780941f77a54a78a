// Stand-in for the app's hosted backend: the real parse-server from npm on a local PostgreSQL,
// serving http://127.0.0.1:1337/parse with the product's missing cloud functions (cloud/main.js).
// Started and stopped by run.sh.
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const OPEN = {};
for (const action of ['find', 'count', 'get', 'create', 'update', 'delete', 'addField']) {
  OPEN[action] = { '*': true };
}

ParseServer.startApp({
  appId: process.env.PARSE_APP_ID || 'capstone_collegiate',
  masterKey: process.env.PARSE_MASTER_KEY || 'local-master-key',
  databaseURI: process.env.DATABASE_URI,
  serverURL: 'http://127.0.0.1:1337/parse',
  cloud: __dirname + '/cloud/main.js',
  port: 1337,
  host: '127.0.0.1',
  mountPath: '/parse',
  allowClientClassCreation: true,
  // Uploaded files (photos, signatures) go to ./files in the folder run.sh starts the server in.
  filesAdapter: new FSFilesAdapter(),
  // The app shows other users' names and photos (the poster of a message, say).
  enforcePrivateUsers: false,
  // The classes and fields the app queries: PostgreSQL needs a column before a query can name it.
  schema: {
    definitions: require('./schema.json').map(definition => Object.assign({ classLevelPermissions: OPEN }, definition)),
    lockSchemas: false,
    strict: false,
  },
  logLevel: 'error',
});
