// Stand-in for the product's own cloud code, which is not in this repository: each function is
// written from what the app sends and reads back, and works on the stored rows.

// The hosted backend matches a plain value or a $regex against each element of an array field, as
// MongoDB does; this stand-in stores rows in PostgreSQL, whose adapter does neither, so those
// constraints on the app's array fields are rewritten before a find runs.
const ARRAY_FIELDS = { Message: ['recipients'] };

function toRegExp(pattern, options) {
  const literal = pattern.replace(/\\Q([\s\S]*?)(\\E|$)/g, (m, text) => text.replace(/[.*+?^${}()|[\]\\\/-]/g, '\\$&'));
  return new RegExp(literal, options || '');
}

async function rewriteArrayMatches(className, where) {
  for (const clause of where.$or || []) {
    await rewriteArrayMatches(className, clause);
  }
  for (const field of ARRAY_FIELDS[className]) {
    const constraint = where[field];
    if (typeof constraint === 'string') {
      where[field] = { $all: [constraint] };
    } else if (constraint && constraint.$regex !== undefined) {
      const re = toRegExp(constraint.$regex, constraint.$options);
      const rows = await new Parse.Query(className).exists(field).select(field).limit(100000).find({ useMasterKey: true });
      delete constraint.$regex;
      delete constraint.$options;
      where.objectId = { $in: rows.filter(row => (row.get(field) || []).some(v => re.test(String(v)))).map(row => row.id) };
    }
  }
}

for (const className of Object.keys(ARRAY_FIELDS)) {
  Parse.Cloud.beforeFind(className, async req => {
    await rewriteArrayMatches(className, req.query._where);
    return req.query;
  });
}

// The sign-in (SSO) services behind pay rent, work order and support are outside services: each
// function hands the signed-in user a sign-in link to a page on this machine (index.js serves it).
async function ssoLink(service, req) {
  if (!req.user) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Sign in first');
  }
  const ticket = await new Parse.Object('SsoTicket').save({ service, user: req.user }, { useMasterKey: true });
  return { sso_url: `http://127.0.0.1:1337/sso/${service}/${ticket.id}` };
}

Parse.Cloud.define('performPayLeaseSSO', req => ssoLink('PayLease', req));
Parse.Cloud.define('welcomeHomePayment', req => ssoLink('RealPagePayment', req));
Parse.Cloud.define('welcomeHomeWorkorder', req => ssoLink('RealPageWorkOrder', req));
Parse.Cloud.define('supportPlaceholder', req => ssoLink('Support', req));
// A form sent to residents, or one a resident starts himself (FormHelper.callSendCommunityFormCloudCode):
// each recipient gets a SubmittableForm of the form, through a new SentForm, as the forms screens read
// it; formId is what the app's "already started" check filters on, and a form the caller sends
// himself is user generated.
Parse.Cloud.define('sendCommunityForm', async req => {
  const form = await new Parse.Query('Form').get(req.params.formId, { useMasterKey: true });
  for (const recipient of req.params.recipients) {
    const user = Parse.User.createWithoutData(recipient);
    const sentForm = await new Parse.Object('SentForm').save({ form }, { useMasterKey: true });
    const submittableForm = new Parse.Object('SubmittableForm');
    submittableForm.setACL(new Parse.ACL(user));
    await submittableForm.save({ submittingUser: user, sentForm, formId: form.id, userGenerated: !!req.user && req.user.id === recipient }, { useMasterKey: true });
  }
  return 'sent';
});

// The package desk. Staff only mark a package notified (isRecipientNotified); the hosted backend
// then gives the resident's waiting packages one PIN: the first carries the PIN, notifyDate and
// recipientID that check-out looks it up by, later ones point at it through parentPackage and
// share its PIN. The first also brings the resident the pickup message in his feed.
const PICKUP_TEXT = 'You have a package to pick up at the office. Your pin code is ';

function waitingParent(recipientID, aptComplexID) {
  return new Parse.Query('Package').equalTo('recipientID', recipientID).equalTo('aptComplexID', aptComplexID)
    .doesNotExist('parentPackage').exists('notifyDate').notEqualTo('pickedUp', true).first({ useMasterKey: true });
}

Parse.Cloud.beforeSave('Package', async req => {
  const pkg = req.object;
  const wasNotified = req.original && req.original.get('isRecipientNotified') === true;
  if (pkg.get('isRecipientNotified') !== true || wasNotified || !pkg.get('recipient')) {
    return;
  }
  const recipientID = pkg.get('recipient').id;
  const parent = await waitingParent(recipientID, pkg.get('aptComplexID'));
  if (parent && parent.id !== pkg.id) {
    pkg.set('parentPackage', parent);
    pkg.set('pinCode', parent.get('pinCode'));
  } else {
    pkg.set('pinCode', 1000 + Math.floor(Math.random() * 9000));
    pkg.set('notifyDate', new Date());
    pkg.set('recipientID', recipientID);
  }
});

Parse.Cloud.afterSave('Package', async req => {
  const pkg = req.object;
  const before = req.original;
  if (pkg.get('notifyDate') && !(before && before.get('notifyDate'))) {
    // The staff member who sent the notice is its poster (none when the master key saves).
    await new Parse.Object('Message').save(Object.assign({
      messageTitle: 'Package',
      messageContent: PICKUP_TEXT + pkg.get('pinCode') + '.',
      isIndividualMessage: true,
      recipients: [pkg.get('recipientID')],
      aptComplexID: pkg.get('aptComplexID'),
      packageNoti: true,
      deliveryStatus: '',
    }, req.user ? { userWhoPosted: req.user } : {}), { useMasterKey: true });
  }
  // Check-out and door delivery mark only the package that carries the PIN; its siblings go with it.
  if (pkg.get('pickedUp') === true && !(before && before.get('pickedUp') === true) && !pkg.get('parentPackage')) {
    const children = await new Parse.Query('Package').equalTo('parentPackage', pkg).notEqualTo('pickedUp', true).find({ useMasterKey: true });
    for (const child of children) {
      child.set({ pickedUp: true, isCheckedOut: true, checkedOutDate: pkg.get('checkedOutDate') });
    }
    await Parse.Object.saveAll(children, { useMasterKey: true });
  }
});

// A resident who asks for door delivery (deliveryStatus "YES" on the pickup message) marks the
// packages behind that PIN "pending", which the check-out queue shows and lets staff deliver.
Parse.Cloud.afterSave('Message', async req => {
  const content = req.object.get('messageContent') || '';
  if (req.object.get('deliveryStatus') !== 'YES' || !content.startsWith(PICKUP_TEXT)) {
    return;
  }
  const packages = await new Parse.Query('Package').containedIn('recipient', (req.object.get('recipients') || [])
    .map(id => Parse.User.createWithoutData(id))).equalTo('pinCode', parseInt(content.slice(PICKUP_TEXT.length), 10))
    .notEqualTo('pickedUp', true).find({ useMasterKey: true });
  packages.forEach(p => p.set('deliveryStatus', 'pending'));
  await Parse.Object.saveAll(packages, { useMasterKey: true });
});

// Smart home. The row that _User.smartAptUnit points at (class SmartAptUnit) stands for the unit's
// devices and their states: a command is applied to the stored devices, so the app's next read of
// the unit shows it.
const SMART_COMMANDS = {
  setLightLevel: (device, state) => Object.assign(device.state, { level: state.arguments, mode: state.arguments > 0 ? 'on' : 'off' }),
  setFanLevel: (device, state) => Object.assign(device.state, { level: state.arguments, mode: state.arguments > 0 ? 'on' : 'off' }),
  setSocketMode: (device, state) => Object.assign(device.state, { mode: state.mode }),
  lock: (device, state) => Object.assign(device.state, { mode: state.mode }),
  changeMode: (device, state) => Object.assign(device.state, { mode: state.mode }),
  setTemperature: (device, state) => { device.state[state.mode === 'heat' ? 'heatingSetpoint' : 'coolingSetpoint'] = state.arguments; },
};

// The signed-in user's own unit, named by the request and unlocked by its refresh token.
async function smartAptUnit(req) {
  const pointer = req.user && req.user.get('smartAptUnit');
  if (!pointer || pointer.id !== req.params.smartAptUnit) throw new Parse.Error(141, 'not your smart apartment unit');
  const unit = await pointer.fetch({ useMasterKey: true });
  if ((unit.get('tokens') || {}).refreshToken !== req.params.refresh) throw new Parse.Error(141, 'refresh token does not match');
  return unit;
}

Parse.Cloud.define('smartApartmentCommand', async req => {
  const { deviceType, deviceId, command, state } = req.params;
  const apply = SMART_COMMANDS[command];
  if (!apply && command !== 'deleteCode' && command !== 'addCode') throw new Parse.Error(141, 'unknown command ' + command);
  const unit = await smartAptUnit(req);
  if (command === 'addCode') {
    // The lock's codes are kept by PIN, each with its name.
    unit.set('pinCodes', Object.assign({}, unit.get('pinCodes'), { [state.mode]: state.name }));
    await unit.save(null, { useMasterKey: true });
    return 'code added';
  }
  if (command === 'deleteCode') {
    const pinCodes = Object.assign({}, unit.get('pinCodes'));
    if (!(state.mode in pinCodes)) throw new Parse.Error(141, 'no such PIN code');
    delete pinCodes[state.mode];
    unit.set('pinCodes', pinCodes);
    await unit.save(null, { useMasterKey: true });
    return 'code deleted';
  }
  const devices = structuredClone(unit.get('devices'));
  const pool = deviceType === 'lock' ? devices.locks
    : deviceType === 'thermostat' ? devices.thermostats
      : devices.rooms.flatMap(room => room.devices);
  const ids = [].concat(deviceId);
  const targets = pool.filter(device => ids.includes(device.deviceId));
  if (targets.length === 0) throw new Parse.Error(141, 'no such device');
  targets.forEach(device => apply(device, state));
  unit.set('devices', devices);
  await unit.save(null, { useMasterKey: true });
  return command + ' done';
});

// A preset is a saved set of commands for the unit: the door, the thermostat and groups of a
// room's lights, outlets or fans. The user's presets are _User.smartAptPresets = { presets: [...] }.
const PRESET_GROUPS = { lightGroup: 'setLightLevel', socketGroup: 'setSocketMode', fanGroup: 'setFanLevel' };

Parse.Cloud.define('smartApartmentPreset', async req => {
  const preset = ((req.user.get('smartAptPresets') || {}).presets || []).find(p => p.presetId === req.params.presetId);
  if (!preset) throw new Parse.Error(141, 'no such preset');
  const unit = await smartAptUnit(req);
  const devices = structuredClone(unit.get('devices'));
  for (const command of preset.commands || []) {
    const targets = command.deviceType === 'lock' ? devices.locks : devices.thermostats;
    targets.forEach(device => {
      SMART_COMMANDS[command.deviceType === 'lock' ? 'lock' : 'changeMode'](device, command.state);
      if (command.state.arguments !== undefined) SMART_COMMANDS.setTemperature(device, { mode: command.state.mode, arguments: Number(command.state.arguments) });
    });
  }
  const roomDevices = devices.rooms.flatMap(room => room.devices);
  for (const group of preset.rooms || []) {
    const state = group.state.arguments === undefined ? group.state : { arguments: Number(group.state.arguments) };
    roomDevices.filter(device => group.deviceId.includes(device.deviceId)).forEach(device => SMART_COMMANDS[PRESET_GROUPS[group.deviceType]](device, state));
  }
  unit.set('devices', devices);
  await unit.save(null, { useMasterKey: true });
  return preset.presetTitle + ' activated';
});

async function savePresets(user, presets) {
  user.set('smartAptPresets', { presets });
  await user.save(null, { useMasterKey: true });
}

// With a presetId (an edited preset) the preset of that id is replaced; without, one is added.
Parse.Cloud.define('createPreset', async req => {
  const { presetTitle, commands, rooms } = req.params;
  if (!presetTitle) throw new Parse.Error(141, 'a preset needs a title');
  const presets = ((req.user.get('smartAptPresets') || {}).presets || []).slice();
  const presetId = req.params.presetId || 'P' + require('crypto').randomBytes(6).toString('hex');
  const at = req.params.presetId ? presets.findIndex(p => p.presetId === presetId) : presets.length;
  if (at < 0) throw new Parse.Error(141, 'no such preset');
  presets[at] = { presetId, presetTitle, commands: commands || [], rooms: rooms || [] };
  await savePresets(req.user, presets);
  return presetId;
});

Parse.Cloud.define('deletePreset', async req => {
  const presets = (req.user.get('smartAptPresets') || {}).presets || [];
  const kept = presets.filter(p => p.presetId !== req.params.presetId);
  if (kept.length === presets.length) throw new Parse.Error(141, 'no such preset');
  await savePresets(req.user, kept);
  return 'deleted';
});

// S2 doors open for residents of the door's complex; staff only reach common-area doors.
Parse.Cloud.define('sTwoUnlock', async req => {
  const { doorID, aptComplexID } = req.params;
  const door = await new Parse.Query('sTwoLocks').equalTo('doorID', doorID).equalTo('aptComplexID', aptComplexID).first({ useMasterKey: true });
  const staff = ['Staff', 'RegionalStaff'].includes(req.user.get('userRole'));
  if (!door || req.user.get('aptComplexID') !== aptComplexID || (staff && !door.get('commonArea'))) {
    throw new Parse.Error(141, 'this door does not open for you');
  }
  return 'unlocked';
});

// Managers' sign-on to the smart-home portal: a one-time address on this machine.
Parse.Cloud.define('managerSmartSSO', async req => {
  if (!['Admin', 'CompanyAdmin', 'RegionalAdmin'].includes(req.user.get('userRole'))) throw new Parse.Error(141, 'managers only');
  const token = require('crypto').randomBytes(12).toString('hex');
  return { sso_url: 'http://127.0.0.1:1337/smart-home-portal/' + req.params.aptComplexID + '?sso=' + token };
});

// The smart-home SMS check: a 6-digit code is kept on the server for 10 minutes and texted to the
// user's phone. There is no phone network here: the text is stored as an SMSMessage row (readable
// with the master key only), which is where a test picks it up to deliver it to the app.
Parse.Cloud.define('sendSmartHomeSMSCode', async req => {
  const phone = req.user.get('phone');
  if (!phone || phone !== req.params.phone) throw new Parse.Error(141, 'no phone number on file');
  const code = String(require('crypto').randomInt(0, 1000000)).padStart(6, '0');
  const sms = new Parse.Object('SMSMessage', { phone, message: '<#> Your Smart Home verification code is ' + code + '\n' + (req.params.appHash || '') });
  const record = new Parse.Object('SmartHomeSMSCode', { user: req.user, code });
  for (const row of [sms, record]) {
    row.setACL(new Parse.ACL());
    await row.save(null, { useMasterKey: true });
  }
  return 'sent';
});

Parse.Cloud.define('verifySmartHomeSMSCode', async req => {
  const record = await new Parse.Query('SmartHomeSMSCode').equalTo('user', req.user).descending('createdAt').first({ useMasterKey: true });
  if (!record || record.get('code') !== req.params.code || Date.now() - record.createdAt.getTime() > 10 * 60 * 1000) {
    throw new Parse.Error(141, 'the code is not valid');
  }
  await record.destroy({ useMasterKey: true });
  return 'verified';
});

// A new push token from the app's push service, stored on the caller's installation (the one its
// requests come from; the objectId it sends must be that one), where a push adapter reads it.
Parse.Cloud.define('setDeviceToken', async req => {
  const query = new Parse.Query(Parse.Installation).equalTo('installationId', req.installationId);
  if (req.params.installationId) query.equalTo('objectId', req.params.installationId);
  const installation = await query.first({ useMasterKey: true });
  if (!installation) throw new Parse.Error(141, 'not this device\'s installation');
  installation.set({ deviceToken: req.params.deviceToken, pushType: 'gcm' });
  await installation.save(null, { useMasterKey: true });
  return 'saved';
});
